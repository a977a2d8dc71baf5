/*
 * Holds the square image view and two bindable variables, an image URL and an activity, which a
 * subclass turns into title text and click handlers.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AbstractSudokuImageBinding extends ViewDataBinding {
    public final com.pritera.android.microbusiness.view.SquareImageView squareImage;

    /**
     * Set by setImageUrl and shown as the title text.
     */
    protected String imageUrl;
    /**
     * Target of the download and copy click listeners. Null leaves the labels with no listener.
     */
    protected com.pritera.android.microbusiness.ui.message.PosterCourserSudokuImageActivity activity;

    protected AbstractSudokuImageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , com.pritera.android.microbusiness.view.SquareImageView squareImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.squareImage = squareImage;
    }

    public abstract void setImageUrl(String imageUrl);
    public abstract void setActivity(com.pritera.android.microbusiness.ui.message.PosterCourserSudokuImageActivity activity);

}
