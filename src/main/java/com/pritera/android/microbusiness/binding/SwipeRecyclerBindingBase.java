/*
 * Keeps the frame, recycler view and swipe-refresh view of a list layout as public final fields.
 * The subclass constructor sets each one once, from its resolved slots.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class SwipeRecyclerBindingBase extends ViewDataBinding {
    public final android.widget.FrameLayout frame;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;
    protected SwipeRecyclerBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldId,
        android.widget.FrameLayout frame,
        android.support.v7.widget.RecyclerView recyclerView,
        android.support.v4.widget.SwipeRefreshLayout swipeRefresh) {
        // The int is handed to ViewDataBinding as the number of observed fields.
        super(bindingComponent, root, localFieldId);
        this.frame = frame;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
