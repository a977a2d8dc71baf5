/*
 * Exposes the edit button and the poster image view of an edit-poster layout as public final
 * fields on a ViewDataBinding; a concrete subclass finds both views and hands them to the
 * constructor.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class EditPosterBaseBinding extends ViewDataBinding {
    // views
    public final Button editPosterButton;
    public final SimpleDraweeView posterImageView;

    protected EditPosterBaseBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, Button editPosterButton, SimpleDraweeView posterImageView) {
        super(bindingComponent, view, localFieldCount);
        this.editPosterButton = editPosterButton;
        this.posterImageView = posterImageView;
    }
}
