/*
 * Abstract binding base that keeps the ImageView a subclass passes to its constructor and exposes
 * it as a public final field, next to the root view held by ViewDataBinding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

public abstract class AddImageBinding extends ViewDataBinding {
    public final ImageView addImageView;

    protected AddImageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView addImageView) {
        super(bindingComponent, root, localFieldCount);
        this.addImageView = addImageView;
    }
}
