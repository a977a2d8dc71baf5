/*
 * Holds the views of a report layout: total and count labels, a submit button, and a recycler view
 * in a swipe-refresh container inside a content frame. With no includes and no bound variables, it
 * only stores the view references that subclasses pass in.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class ReportBaseBinding extends ViewDataBinding {
    public final TextView tvTotal;
    public final TextView tvCount;
    public final Button btnSubmit;
    public final FrameLayout frameContent;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;

    protected ReportBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView tvTotal
            , TextView tvCount
            , Button btnSubmit
            , FrameLayout frameContent
            , RecyclerView recyclerView
            , SwipeRefreshLayout swipeRefresh
    ) {
        // localFieldCount passes through unchanged; it sizes the base class's table of observed
        // fields for the subclass.
        super(bindingComponent, root, localFieldCount);
        this.tvTotal = tvTotal;
        this.tvCount = tvCount;
        this.btnSubmit = btnSubmit;
        this.frameContent = frameContent;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }
}
