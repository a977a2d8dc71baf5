/*
 * Base holder for a layout with a frame, a swipe-to-refresh list and a separate frame used as a
 * video container. Subclasses resolve the views and pass them in through the constructor, which
 * stores them unchanged after initializing ViewDataBinding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

public abstract class FrameRefreshBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final FrameLayout videoContainer;

    /**
     * The argument order differs from the field order, with the recycler view before the refresh
     * layout, so subclasses must match the parameters by position.
     */
    protected FrameRefreshBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout frameLayout, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, FrameLayout videoContainer) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.videoContainer = videoContainer;
    }

}
