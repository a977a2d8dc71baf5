/*
 * Base for the statistics screen layout. It exposes seven views found by the subclass and declares
 * two variables, a click handler and a StatisticsInfo, whose setters the subclass must provide.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.crm.StatisticsInfo;
import com.pritera.android.microbusiness.ui.crm.StatisticsFragment;

public abstract class StatisticsBinding extends ViewDataBinding {

    /**
     * These fields are protected so the subclass's setters can store values that the binding
     * passes read.
     */
    protected StatisticsFragment.StatisticsClickHandler handler;

    protected StatisticsInfo statisticsInfo;

    public final FrameLayout frameLayout;

    public final ImageView imageView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final TextView textView;

    public final RelativeLayout relativeLayout;

    public final ImageButton imageButton;

    /**
     * Each view argument is stored unchanged in the matching public final field, in parameter
     * order.
     */
    protected StatisticsBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, FrameLayout frameLayout, ImageView imageView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView textView, RelativeLayout relativeLayout, ImageButton imageButton) {
        super(bindingComponent, view, localFieldCount);

        this.frameLayout = frameLayout;

        this.imageView = imageView;

        this.recyclerView = recyclerView;

        this.swipeRefreshLayout = swipeRefreshLayout;

        this.textView = textView;

        this.relativeLayout = relativeLayout;

        this.imageButton = imageButton;
    }

    /**
     * Each concrete subclass decides whether storing a new value also schedules a rebind.
     */
    public abstract void setStatisticsInfo(StatisticsInfo statisticsInfo);

    public abstract void setHandler(StatisticsFragment.StatisticsClickHandler handler);

}
