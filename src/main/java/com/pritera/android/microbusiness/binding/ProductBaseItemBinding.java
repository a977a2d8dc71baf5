/*
 * Abstract data-binding base for a product row. It stores the bound Product and exposes the
 * divider, image, name, price and root views as public final fields, which subclasses fill in
 * their constructor and render in executeBindings.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.model.Product;

public abstract class ProductBaseItemBinding extends ViewDataBinding {
    /**
     * This class declares no setter for it; the subclass's executeBindings reads it on each pass.
     */
    protected Product product;
    public final View viewDivider;
    public final SimpleDraweeView imageProduct;
    public final TextView textName;
    public final TextView textPrice;
    public final RelativeLayout layoutRoot;

    protected ProductBaseItemBinding(DataBindingComponent bindingComponent, View root
            , int localFieldCount
            , View viewDivider
            , SimpleDraweeView imageProduct
            , TextView textName
            , TextView textPrice
            , RelativeLayout layoutRoot) {
        super(bindingComponent, root, localFieldCount);
        this.viewDivider = viewDivider;
        this.imageProduct = imageProduct;
        this.textName = textName;
        this.textPrice = textPrice;
        this.layoutRoot = layoutRoot;

    }
}
