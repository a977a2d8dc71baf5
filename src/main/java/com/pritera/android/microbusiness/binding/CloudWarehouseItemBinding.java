/*
 * Abstract data-binding base for one cloud-warehouse product row. It holds the row's views as
 * public final fields, along with the three bound values that a subclass stores and renders: the
 * product, the quantity and the retail-price switch. Callers change the values only through the
 * abstract setters, and each implementation stores the value, marks it dirty and schedules a
 * rebind.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.ProductCloudWarehouse;

public abstract class CloudWarehouseItemBinding extends ViewDataBinding {
    public final LinearLayout layoutContainer;
    protected ProductCloudWarehouse product;
    /**
     * Read back through getQuantity; subclasses write it in setQuantity before asking for a
     * rebind.
     */
    protected int quantity;
    protected boolean useRetailPrice;
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final SimpleDraweeView imageProduct;
    public final TextView textName;
    public final TextView textStock;
    public final TextView textPrice;

    protected CloudWarehouseItemBinding(DataBindingComponent bindingComponent, View root
            , int localFieldCount
            , LinearLayout layoutContainer
            , ImageView imageLeft
            , ImageView imageRight
            , SimpleDraweeView imageProduct
            , TextView textName
            , TextView textStock
            , TextView textPrice) {
        // localFieldCount tells the base how many observable fields it tracks, and the subclass in
        // this document passes zero.
        super(bindingComponent, root, localFieldCount);
        this.layoutContainer = layoutContainer;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.imageProduct = imageProduct;
        this.textName = textName;
        this.textStock = textStock;
        this.textPrice = textPrice;

    }
    public abstract void setProduct(ProductCloudWarehouse Product);
    public abstract void setUseRetailPrice(boolean useRetailPrice);
    public abstract void setQuantity(int quantity);
    public int getQuantity() {
        return quantity;
    }
}
