/*
 * Exposes the views of a poster layout as final fields set once in the constructor: a background
 * image, several nested relative and frame layouts, a save text view, and the root and bottom
 * layouts. It declares no bindable variables. PosterLayoutBindingImpl supplies these views from
 * its mapped array.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class PosterLayoutBinding extends ViewDataBinding {
    public final ImageView bgImage;
    public final RelativeLayout bgLayout;
    public final RelativeLayout imgDownLayout;
    public final RelativeLayout imgUpLayout;
    public final RelativeLayout layout;
    public final TextView saveButton;
    public final FrameLayout textLayout;
    public final FrameLayout rootLayout;
    public final RelativeLayout bottomLayout;

    /**
     * Parameters are matched by position, and several share the RelativeLayout or FrameLayout
     * type, so a reordered call would compile and bind the wrong view.
     */
    protected PosterLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView bgImage
        , RelativeLayout bgLayout
        , RelativeLayout imgDownLayout
        , RelativeLayout imgUpLayout
        , RelativeLayout layout
        , TextView saveButton
        , FrameLayout textLayout
        , FrameLayout rootLayout
        , RelativeLayout bottomLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgImage = bgImage;
        this.bgLayout = bgLayout;
        this.imgDownLayout = imgDownLayout;
        this.imgUpLayout = imgUpLayout;
        this.layout = layout;
        this.saveButton = saveButton;
        this.textLayout = textLayout;
        this.rootLayout = rootLayout;
        this.bottomLayout = bottomLayout;
    }
}
