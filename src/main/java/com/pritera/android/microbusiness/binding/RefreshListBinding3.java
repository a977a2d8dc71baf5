/*
 * Abstract base exposing a frame layout, a RecyclerView and its SwipeRefreshLayout. It has no
 * variables, so subclasses only supply the three views and any extra binding logic.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

/**
 * RecyclerView 布局
 */
public abstract class RefreshListBinding3 extends ViewDataBinding {
    // views
    public final FrameLayout frameLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The views come from the subclass's bindings array. localFieldCount is the number of
     * observables that subclass registers.
     */
    protected RefreshListBinding3(DataBindingComponent bindingComponent, View root,int localFieldCount
            , FrameLayout frameLayout
            , RecyclerView recyclerView
            , SwipeRefreshLayout swipeRefreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
}
