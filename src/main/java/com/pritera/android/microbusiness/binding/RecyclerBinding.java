/*
 * Holds the five views of a list layout as public final fields: a frame, a RecyclerView, two
 * header texts and a pull-to-refresh container. A subclass finds the views and passes them in. The
 * constructor stores them after handing the local field count to ViewDataBinding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class RecyclerBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final RecyclerView recyclerView;
    public final TextView subscribeDt;
    public final TextView subscribeText;
    public final SwipeRefreshLayout swipeRefresh;
    protected RecyclerBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout frameLayout, RecyclerView recyclerView, TextView subscribeDt, TextView subscribeText, SwipeRefreshLayout swipeRefresh) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.subscribeDt = subscribeDt;
        this.subscribeText = subscribeText;
        this.swipeRefresh = swipeRefresh;
    }
}
