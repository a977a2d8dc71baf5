/*
 * Abstract binding base that keeps the ImageView passed to its constructor and exposes it as the
 * public final imageView field, next to the root view held by ViewDataBinding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageViewBinding extends ViewDataBinding {
    public final ImageView imageView;

    protected ImageViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
