/*
 * Holds the views of a refreshable list under a toolbar (a container, the list, its
 * SwipeRefreshLayout and a tip text) and declares setters for the title and the click handler. A
 * generated subclass stores both variables and binds them.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Base binding of a refreshable list under the toolbar, whose tip text at the right of the
 * toolbar calls the click handler (activity_complain_feedback_list).
 */
public abstract class RefreshListBindingBase extends ViewDataBinding {
    // views
    public final FrameLayout frameLayout;
    /**
     * The list inside swipeRefresh.
     */
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    /**
     * Tip text at the toolbar's right; it receives clickHandler as its click listener.
     */
    public final TextView tvTip;
    // variables
    protected View.OnClickListener clickHandler;
    /**
     * Shown in the included toolbar.
     */
    protected String title;

    /**
     * Views arrive already found; the constructor only assigns them.
     */
    protected RefreshListBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , FrameLayout frameLayout
            , RecyclerView recyclerView
            , SwipeRefreshLayout swipeRefresh
            , TextView tvTip
    ) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.tvTip = tvTip;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);

    public abstract void setTitle(String title);
}
