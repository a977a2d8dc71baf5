/*
 * Abstract binding exposing an action Button, an ImageView and a tip TextView as public fields,
 * with no bound variables. A concrete subclass passes in all three views through the constructor.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ButtonImageTextBinding extends ViewDataBinding {
    public final Button actionButton;
    public final ImageView imageView;

    public final TextView tipText;

    protected ButtonImageTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button actionButton, ImageView imageView, TextView tipText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.tipText = tipText;
    }
}
