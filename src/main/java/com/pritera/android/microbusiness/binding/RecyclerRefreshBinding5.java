/*
 * Abstract binding base holding a recycler view and a swipe-refresh layout as public final fields.
 * SimpleRefreshBinding maps the inflated views and hands them to this constructor.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

abstract public class RecyclerRefreshBinding5 extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The recycler comes before the refresh layout here, so subclasses must pass the slots in that
     * order.
     */
    protected RecyclerRefreshBinding5(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                 RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
