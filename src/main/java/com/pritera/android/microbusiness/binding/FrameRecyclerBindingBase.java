/*
 * Holds the frame, recycler view and swipe-refresh view of a frame-and-list layout as public final
 * fields. The subclass constructor sets them once, from the slots it resolved.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class FrameRecyclerBindingBase extends ViewDataBinding {
    public final android.widget.FrameLayout frame;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;
    protected FrameRecyclerBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldId,
        android.widget.FrameLayout frame,
        android.support.v7.widget.RecyclerView recyclerView,
        android.support.v4.widget.SwipeRefreshLayout swipeRefresh) {
        // localFieldId is passed to ViewDataBinding as the number of observed fields, which is 0
        // in the subclass shown.
        super(bindingComponent, root, localFieldId);
        this.frame = frame;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
