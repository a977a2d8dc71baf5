/*
 * Abstract binding base for a list with a video area. It exposes a frame, a recycler, a
 * swipe-refresh layout and a separate FrameLayout video container as public final fields.
 * VideoFullRecyclerBinding maps the views and passes them in.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

abstract public class VideoRecyclerRefreshBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final FrameLayout videoContainer;

    /**
     * The video container comes last and has the same type as the first frame, so swapping the two
     * arguments would still compile but point the fields at the wrong views.
     */
    protected VideoRecyclerRefreshBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                         FrameLayout frameLayout, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, FrameLayout videoContainer) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.videoContainer = videoContainer;
    }
}
