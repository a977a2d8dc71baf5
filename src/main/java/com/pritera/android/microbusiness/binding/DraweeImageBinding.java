/*
 * Abstract data-binding base that hands the binding component, root view and field count to
 * ViewDataBinding and keeps the given SimpleDraweeView for subclasses to use.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class DraweeImageBinding extends ViewDataBinding {

    public final SimpleDraweeView image;


    protected DraweeImageBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, SimpleDraweeView image) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }

}
