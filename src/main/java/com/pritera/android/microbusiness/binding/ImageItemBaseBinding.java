/*
 * Holds the view references shared by image item bindings: an image view, a save text view and a
 * relative layout container. A subclass constructor sets each one once, and they are public and
 * final so callers reach the views without a lookup.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ImageItemBaseBinding extends ViewDataBinding {
    public final SimpleDraweeView image;
    public final TextView saveButton;
    public final RelativeLayout container;

    protected ImageItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , SimpleDraweeView image
        , TextView saveButton
        , RelativeLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.saveButton = saveButton;
        this.container = container;
    }

}
