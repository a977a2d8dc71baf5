/*
 * Base binding for an order list row: it holds the Order and a selected flag. It publicly exposes
 * the button, check box, cloud image, product and footer layouts, and four text views, so callers
 * can reach them directly. These final view fields are filled once through the constructor.
 * Subclasses implement setOrder and setSelected to store each value and rebind.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.Order;

public abstract class OrderItemBinding4 extends ViewDataBinding {

    protected Order order;
    /**
     * selected changes which texts and visibilities the row shows, independently of the order.
     */
    protected boolean selected;
    public final Button button;
    public final CheckBox checkBox;
    public final ImageView cloudImg;
    public final LinearLayout itemProductsLayout;
    public final LinearLayout layoutFoot;
    public final TextView orderCode;
    public final TextView allMoney;
    public final TextView freightLabel;
    public final TextView sellerName;

    protected OrderItemBinding4(DataBindingComponent bindingComponent, View _root, int localFieldCount, Button button, CheckBox checkBox, ImageView cloudImg, LinearLayout itemProductsLayout, LinearLayout layoutFoot, TextView orderCode, TextView allMoney, TextView freightLabel, TextView sellerName) {
        super(bindingComponent, _root, localFieldCount);
        this.button = button;
        this.checkBox = checkBox;
        this.cloudImg = cloudImg;
        this.itemProductsLayout = itemProductsLayout;
        this.layoutFoot = layoutFoot;
        this.orderCode = orderCode;
        this.allMoney = allMoney;
        this.freightLabel = freightLabel;
        this.sellerName = sellerName;
    }

    public abstract void setOrder(Order order);
    public abstract void setSelected(boolean selected);
}
