/*
 * Abstract data-binding base for a product summary row. It stores the bound Product, exposes the
 * divider and image views, and leaves setProduct to a subclass, which adds its own dirty tracking
 * and rebind request.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.model.Product;

public abstract class ProductSummaryBaseBinding extends ViewDataBinding {
    protected Product product;
    public final View viewDivider;
    public final SimpleDraweeView imageProduct;

    protected ProductSummaryBaseBinding(DataBindingComponent bindingComponent, View root
            , int localFieldCount
            , View viewDivider
            , SimpleDraweeView imageProduct) {
        super(bindingComponent, root, localFieldCount);
        this.viewDivider = viewDivider;
        this.imageProduct = imageProduct;

    }
    public abstract void setProduct(Product Product);
}
