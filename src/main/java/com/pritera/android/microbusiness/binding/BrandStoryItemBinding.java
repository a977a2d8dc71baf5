/*
 * Exposes the card and image views of a brand story item as public fields. It declares no data
 * variable, so callers fill the views themselves, and the constructor only stores the two
 * references.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class BrandStoryItemBinding extends ViewDataBinding {
    public final CardView cardView;
    public final SimpleDraweeView image;

    protected BrandStoryItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        , SimpleDraweeView image
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.image = image;
    }
}
