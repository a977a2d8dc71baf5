/*
 * Exposes the card, image and title views of a Jingxuan item layout as public fields. There is no
 * data variable, so callers set the image and text themselves.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class JingxuanItemBinding extends ViewDataBinding {
    public final CardView cardView;
    public final SimpleDraweeView image;
    public final TextView title;

    protected JingxuanItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CardView cardView
        , SimpleDraweeView image
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.image = image;
        this.title = title;
    }
}
