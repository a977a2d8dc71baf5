/*
 * Abstract binding for a layout with a text, a button and an image, carrying two string variables,
 * text and buttonText. The protected fields hold the values, and the abstract setters leave it to
 * the concrete class to push them into its views.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

public abstract class TextButtonBinding extends ViewDataBinding {
    protected String text;
    protected String buttonText;
    public final Button button;
    public final ImageView imageView;

    protected TextButtonBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button button, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.imageView = imageView;
    }

    public abstract void setText(String text);

    public abstract void setButtonText(String buttonText);
}
