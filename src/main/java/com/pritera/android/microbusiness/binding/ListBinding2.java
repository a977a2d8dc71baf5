/*
 * Base for list layouts; subclasses find two RecyclerViews and a SwipeRefreshLayout and pass them
 * in through this constructor.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ListBinding2 extends ViewDataBinding {

    /**
     * Final, public references let screens set adapters and refresh listeners directly on these
     * views.
     */
    public final RecyclerView categoryList;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    protected ListBinding2(DataBindingComponent bindingComponent, View view, int localFieldCount, RecyclerView categoryList, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        super(bindingComponent, view, localFieldCount);

        this.categoryList = categoryList;

        this.recyclerView = recyclerView;

        this.swipeRefreshLayout = swipeRefreshLayout;
    }

}
