/*
 * Exposes three image buttons, editButton, imageButton and rotateButton, as public final fields on
 * a ViewDataBinding so the owner can attach handlers; a concrete subclass passes the views in
 * through the constructor.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageButton;

public abstract class ThreeButtonBaseBinding extends ViewDataBinding {
    // views
    public final ImageButton editButton;
    public final ImageButton imageButton;
    public final ImageButton rotateButton;

    protected ThreeButtonBaseBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, ImageButton editButton, ImageButton imageButton, ImageButton rotateButton) {
        super(bindingComponent, view, localFieldCount);
        this.editButton = editButton;
        this.imageButton = imageButton;
        this.rotateButton = rotateButton;
    }
}
