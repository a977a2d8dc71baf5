/*
 * Abstract binding for a poster item. It exposes a square image and a title text view as public
 * final fields and holds the poster that subclasses receive through setPoster.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.message.PosterBean;
import com.pritera.android.microbusiness.view.SquareImageView;

public abstract class PosterItemBaseBinding extends ViewDataBinding {

    public final SquareImageView mImage;
    public final TextView mTitleText;
    protected PosterBean mPoster;

    protected PosterItemBaseBinding(DataBindingComponent bindingComponent, View view, int localFieldCount,
            SquareImageView image, TextView textView) {
        super(bindingComponent, view, localFieldCount);
        this.mImage = image;
        this.mTitleText = textView;
    }

    /**
     * Subclasses decide how the poster reaches the views; mPoster is not read in this class.
     */
    public abstract void setPoster(PosterBean poster);

}
