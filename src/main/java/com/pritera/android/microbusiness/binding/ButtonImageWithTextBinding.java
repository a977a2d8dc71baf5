/*
 * Abstract binding for a button-and-image layout that also takes one text value. The protected
 * field holds the value, and the abstract setText lets the concrete class push it into its own
 * TextView.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public abstract class ButtonImageWithTextBinding extends ViewDataBinding {
    protected String text;
    public final Button button;
    public final ImageView imageView;

    protected ButtonImageWithTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button button, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.imageView = imageView;
    }

    public abstract void setText(String text);
}
