/*
 * Holds the search list screen's frame, list, search image, refresh layout and video container
 * views as public fields, along with the text variable its subclass binds into the toolbar. The
 * constructor only stores the views it is given, and setText is left to the subclass, which
 * records the change and schedules a rebind.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class SearchListBindingBase extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final RecyclerView recyclerView;
    public final ImageView searchImage;
    public final SwipeRefreshLayout refreshLayout;
    public final FrameLayout videoContainer;
    // variables
    protected String text;

    protected SearchListBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FrameLayout frameLayout
        , RecyclerView recyclerView
        , ImageView searchImage
        , SwipeRefreshLayout refreshLayout
        , FrameLayout videoContainer
        ) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.searchImage = searchImage;
        this.refreshLayout = refreshLayout;
        this.videoContainer = videoContainer;
    }
    public abstract void setText(String Text);
}
