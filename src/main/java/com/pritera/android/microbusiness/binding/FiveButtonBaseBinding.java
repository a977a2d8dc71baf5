/*
 * Exposes five image buttons (editButton, enlargeButton, imageButton, narrowButton, rotateButton)
 * as public final fields on a ViewDataBinding, so the owner can attach handlers to them; a
 * concrete subclass finds the buttons and passes them through the constructor in that order.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageButton;

public abstract class FiveButtonBaseBinding extends ViewDataBinding {
    // views
    public final ImageButton editButton;
    public final ImageButton enlargeButton;
    public final ImageButton imageButton;
    public final ImageButton narrowButton;
    public final ImageButton rotateButton;

    protected FiveButtonBaseBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, ImageButton editButton, ImageButton enlargeButton, ImageButton imageButton, ImageButton narrowButton, ImageButton rotateButton) {
        super(bindingComponent, view, localFieldCount);
        this.editButton = editButton;
        this.enlargeButton = enlargeButton;
        this.imageButton = imageButton;
        this.narrowButton = narrowButton;
        this.rotateButton = rotateButton;
    }
}
