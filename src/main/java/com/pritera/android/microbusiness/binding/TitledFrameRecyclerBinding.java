/*
 * Abstract binding base that holds a frame, a recycler and a swipe-refresh layout, plus a
 * protected title set through setTitle. FrameRecyclerBinding2 is the concrete class that maps the
 * views and passes them to this constructor.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

abstract public class TitledFrameRecyclerBinding extends ViewDataBinding  {

    public final FrameLayout frameLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    // variables
    protected String title;

    protected TitledFrameRecyclerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                 FrameLayout frameLayout, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * FrameRecyclerBinding2 implements this as a plain assignment with no dirty bit or rebind
     * request.
     */
    abstract public void setTitle(String title);
}
