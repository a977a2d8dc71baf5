/*
 * Abstract binding for a poster category row. It exposes the root LinearLayout and an image as
 * public final fields, and it keeps the category model that subclasses receive through
 * setCategory.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.data.model.message.Poster;

public abstract class PosterCategoryBaseBinding extends ViewDataBinding {

    public final LinearLayout mRootLayout;
    public final ImageView mImage;
    protected Poster.FirstCategoryBehalfPosterList mCategory;

    protected PosterCategoryBaseBinding(DataBindingComponent bindingComponent, View view, int localFieldCount,
            LinearLayout linearLayout, ImageView imageView) {
        super(bindingComponent, view, localFieldCount);
        this.mRootLayout = linearLayout;
        this.mImage = imageView;
    }

    /**
     * Subclasses decide how the category is stored and when the views refresh; this class never
     * reads mCategory.
     */
    public abstract void setCategory(Poster.FirstCategoryBehalfPosterList category);
}
