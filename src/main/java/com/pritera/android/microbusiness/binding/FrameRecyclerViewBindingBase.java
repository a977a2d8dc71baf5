/*
 * Stores the frame, recycler view and swipe-refresh view of its layout as public final fields. The
 * subclass constructor fills them once from the array that mapBindings resolved.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class FrameRecyclerViewBindingBase extends ViewDataBinding {
    public final android.widget.FrameLayout frame;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;
    protected FrameRecyclerViewBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldId,
        android.widget.FrameLayout frame,
        android.support.v7.widget.RecyclerView recyclerView,
        android.support.v4.widget.SwipeRefreshLayout swipeRefresh) {
        // The int goes to ViewDataBinding as the count of fields this binding observes.
        super(bindingComponent, root, localFieldId);
        this.frame = frame;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
