/*
 * Keeps the two views of the poster image layout, the PosterImageView image and the
 * CircleFrameLayout imgLayout, as public final fields assigned once after ViewDataBinding is built
 * with the given component, root and local field count.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.android.microbusiness.view.CircleFrameLayout;
import com.pritera.android.microbusiness.view.poster.PosterImageView;

public abstract class PosterImageBindingBase extends ViewDataBinding {
    public final PosterImageView image;
    public final CircleFrameLayout imgLayout;
    protected PosterImageBindingBase(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , PosterImageView image, CircleFrameLayout imgLayout) {
        super(bindingComponent, root_, localFieldCount);
        this.image = image;
        this.imgLayout = imgLayout;
    }
}
