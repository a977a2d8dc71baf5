/*
 * Abstract binding for a pull-to-refresh list screen. It exposes the root FrameLayout, the
 * RecyclerView, the SwipeRefreshLayout and a second FrameLayout held as mEmptyLayout as public
 * final fields, plus a title string that subclasses receive through setTitle.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

public abstract class RefreshListBaseBinding extends ViewDataBinding {

    public final FrameLayout mRootLayout;
    public final RecyclerView mRecyclerView;
    public final SwipeRefreshLayout mRefreshLayout;
    public final FrameLayout mEmptyLayout;
    protected String mTitle;

    protected RefreshListBaseBinding(DataBindingComponent bindingComponent, View view, int localFieldCount,
            FrameLayout frameLayout, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout, FrameLayout frameLayout2) {
        // The two FrameLayout parameters share a type: the first becomes mRootLayout and the
        // second mEmptyLayout, so swapping them would still compile.
        super(bindingComponent, view, localFieldCount);
        this.mRootLayout = frameLayout;
        this.mRecyclerView = recyclerView;
        this.mRefreshLayout = swipeRefreshLayout;
        this.mEmptyLayout = frameLayout2;
    }

    public abstract void setTitle(String title);
}
