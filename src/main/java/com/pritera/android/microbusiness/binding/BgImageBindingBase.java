/*
 * Holds the ImageView found under id bgImage for the layout's binding and hands the component,
 * root and field count on to ViewDataBinding; the field is set once in the constructor.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

public abstract class BgImageBindingBase extends ViewDataBinding {
    public final ImageView bgImage;
    protected BgImageBindingBase(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , ImageView bgImage) {
        super(bindingComponent, root_, localFieldCount);
        this.bgImage = bgImage;
    }
}
