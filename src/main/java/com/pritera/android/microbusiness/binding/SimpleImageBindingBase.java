/*
 * Abstract binding base that exposes a single SimpleDraweeView as a public final field, assigned
 * once from the subclass constructor after the view is mapped.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class SimpleImageBindingBase extends ViewDataBinding {
    public final SimpleDraweeView image;

    protected SimpleImageBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, SimpleDraweeView image) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }
}
