/*
 * Abstract base holding four views of a layout with two frame containers, a recycler list and a
 * swipe-to-refresh wrapper, exposed as public final fields once a subclass has found them.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

public abstract class RecyclerRefreshBinding3 extends ViewDataBinding {
    
    // views
    public final FrameLayout topContainer;
    public final FrameLayout bottomContainer;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * localFieldCount tells ViewDataBinding how many observable slots the subclass registers; the
     * swipeRefresh argument is stored as refreshLayout.
     */
    protected RecyclerRefreshBinding3(final DataBindingComponent bindingComponent, final View root, final int localFieldCount
        , final FrameLayout topContainer
        , final FrameLayout bottomContainer
        , final RecyclerView recyclerView
        , final SwipeRefreshLayout swipeRefresh
    ) {
        super(bindingComponent, root, localFieldCount);
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = swipeRefresh;
    }

}
