/*
 * Declares a binding for a layout made of a frame container, a recycler view and a
 * swipe-to-refresh layout, and exposes all three views as public final fields assigned once in the
 * constructor. A title variable is kept for subclasses, and setTitle is abstract, so each subclass
 * decides how storing the title leads to a rebind.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {
    // views
    public final android.widget.FrameLayout contentContainer;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.v4.widget.SwipeRefreshLayout refreshLayout;
    // variables
    protected java.lang.String title;

    protected RecyclerRefreshBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.FrameLayout contentContainer
            , android.support.v7.widget.RecyclerView recyclerView
            , android.support.v4.widget.SwipeRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.contentContainer = contentContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setTitle(java.lang.String title);
}
