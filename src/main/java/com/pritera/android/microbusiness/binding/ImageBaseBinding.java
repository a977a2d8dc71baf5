/*
 * Abstract data-binding base that exposes one SimpleDraweeView, imageProduct, which a subclass
 * constructor passes in along with its tracked-field count.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ImageBaseBinding extends ViewDataBinding {
    public final SimpleDraweeView imageProduct;

    protected ImageBaseBinding(DataBindingComponent bindingComponent, View root
            , int localFieldCount
            , SimpleDraweeView imageProduct) {
        super(bindingComponent, root, localFieldCount);
        this.imageProduct = imageProduct;

    }
}
