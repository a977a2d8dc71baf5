/*
 * Abstract binding for a poster splice layout that exposes its root layout, two lists and an image
 * view, and holds the action handler that a subclass uses when rebinding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.ui.me.PosterSpliceActivity;

public abstract class PosterSpliceBinding2 extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final RecyclerView borderWidthList;
    public final ImageView imageView;
    public final RecyclerView colorList;

    /**
     * Protected so a subclass can read it during rebinding; it stays null until it is assigned.
     */
    protected PosterSpliceActivity.ActionHandler activity;

    protected PosterSpliceBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
            LinearLayout rootLayout, RecyclerView borderWidthList, ImageView imageView, RecyclerView colorList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.borderWidthList = borderWidthList;
        this.imageView = imageView;
        this.colorList = colorList;
    }

    /**
     * Implementations store the handler and schedule a rebind.
     */
    public abstract void setActivity(PosterSpliceActivity.ActionHandler activity);
}
