/*
 * Abstract data-binding base for a list screen. It keeps five inflated views as public final
 * fields: two frames, a recycler, a linear layout and a swipe-refresh layout. Callers reach them
 * directly instead of looking them up. A concrete subclass, such as SearchListBinding3, maps the
 * views and hands them in through the protected constructor.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

abstract public class BaseListBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;
    public final FrameLayout fullContainer;
    public final RecyclerView recyclerView;
    public final LinearLayout linearLayout;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observable slots the
     * binding can watch; SearchListBinding3 passes 0 because it observes nothing.
     */
    protected BaseListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                 FrameLayout frameLayout, FrameLayout fullContainer, RecyclerView recyclerView, LinearLayout linearLayout, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.fullContainer = fullContainer;
        this.recyclerView = recyclerView;
        this.linearLayout = linearLayout;
        this.refreshLayout = refreshLayout;
    }
}
