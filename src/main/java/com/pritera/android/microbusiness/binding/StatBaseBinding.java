/*
 * Holds the views shared by statistics screens: scroll view, swipe-refresh layout, table, toolbar
 * with back button, no-data hint and three summary text views. A subclass such as
 * OnlineStatBinding casts these out of its mapBindings array and passes them up. This class
 * forwards the observable field count to ViewDataBinding unchanged.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.view.tableRecyclerLayout.ObservableScrollView;
import com.pritera.android.microbusiness.view.tableRecyclerLayout.TableRecyclerView;

public abstract class StatBaseBinding extends ViewDataBinding {

    /**
     * Public final references let the screen code reach each view directly. They are assigned once
     * in the constructor and cannot be swapped later.
     */
    public final ObservableScrollView scrollView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final TableRecyclerView tableLayout;
    public final RelativeLayout toolbar;
    public final ImageButton backButton;
    public final TextView noDataHint;
    public final TextView queNameView;
    public final TextView todaySubmitView;

    public final TextView totalSubmitView;

    /**
     * The caller supplies every view already cast. The parameter order must match the order in
     * which the subclass passes its bindings slots, since several parameters share the TextView
     * type and a swap would still compile.
     */
    protected StatBaseBinding(DataBindingComponent bindingComponent,
                              View root,
                              int localFieldCount,
                              ObservableScrollView scrollView,
                              SwipeRefreshLayout swipeRefreshLayout,
                              TableRecyclerView tableLayout,
                              RelativeLayout toolbar,
                              ImageButton backButton,
                              TextView noDataHint,
                              TextView queNameView,
                              TextView todaySubmitView,
                              TextView totalSubmitView) {
        // localFieldCount sets how many observable registration slots ViewDataBinding reserves.
        // OnlineStatBinding passes 0.
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tableLayout = tableLayout;
        this.toolbar = toolbar;
        this.backButton = backButton;
        this.noDataHint = noDataHint;
        this.queNameView = queNameView;
        this.todaySubmitView = todaySubmitView;
        this.totalSubmitView = totalSubmitView;
    }

}
