/*
 * Abstract binding that only exposes a Button and an ImageView from the inflated layout; it has no
 * variables, so callers configure both views directly.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public abstract class ButtonImageBinding extends ViewDataBinding {
    public final Button button;
    public final ImageView imageView;

    protected ButtonImageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button button, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.imageView = imageView;
    }
}
