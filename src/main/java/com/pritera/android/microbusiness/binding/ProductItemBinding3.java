/*
 * Exposes the views of a product row as public fields: thumbnail, name, price, a quantity text,
 * minus and plus buttons and an add-product container. It also holds the two values a subclass
 * renders, an int quantity and a HomeBean.ProductBean. The subclass reads both protected fields in
 * executeBindings, and the constructor only stores views.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.model.HomeBean;

public abstract class ProductItemBinding3 extends ViewDataBinding {
    public final LinearLayout addProductContainer;
    public final ImageButton minusButton;
    public final ImageButton plusButton;
    public final SimpleDraweeView thumbnail;
    /**
     * The subclass writes the quantity into this view and hides it together with the minus button.
     */
    public final TextView stockText;
    public final TextView nameText;
    public final TextView priceText;
    /**
     * Defaults to 0, which the subclass treats as none selected: minus and quantity text are
     * hidden.
     */
    protected int quantity;
    /**
     * A null product renders as stock 0, price 0.0 and empty name and image.
     */
    protected HomeBean.ProductBean product;

    protected ProductItemBinding3(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout addProductContainer
        , ImageButton minusButton
        , ImageButton plusButton
        , SimpleDraweeView thumbnail
        , TextView stockText
        , TextView nameText
        , TextView priceText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addProductContainer = addProductContainer;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
        this.thumbnail = thumbnail;
        this.stockText = stockText;
        this.nameText = nameText;
        this.priceText = priceText;
    }
}
