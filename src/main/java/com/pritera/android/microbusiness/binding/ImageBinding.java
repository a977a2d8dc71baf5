/*
 * Abstract binding that exposes a single ImageView from the inflated layout and binds no
 * variables.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

public abstract class ImageBinding extends ViewDataBinding {


    /**
     * Given by the subclass constructor; ImageBindingImpl takes it from bindings slot 1.
     */
    public final ImageView imageView;


    protected ImageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
