/*
 * Abstract base for wallet-details bindings. It holds public final references to a frame, a
 * conditions row, a recycler, a swipe-refresh layout and two text views, plus the protected click
 * handler that setHandler implementations assign and rebinds read. It registers no contained
 * binding, so a subclass must link its own toolbar.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.ui.cloudwarehouse.WalletDetailsActivity;

public abstract class WalletDetailsBinding extends ViewDataBinding {
    protected WalletDetailsActivity.ActivityClickHandler handler;
    public final FrameLayout frameLayout;
    public final LinearLayout llConditions;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView tvFirst;
    public final TextView tvSecond;

    /**
     * Only calls super and stores the views. Subclasses clear view tags and attach listeners after
     * this returns.
     */
    protected WalletDetailsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   FrameLayout frameLayout, LinearLayout llConditions, RecyclerView recyclerView,
                                   SwipeRefreshLayout swipeRefresh, TextView tvFirst, TextView tvSecond) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;

        this.llConditions = llConditions;

        this.recyclerView = recyclerView;

        this.swipeRefresh = swipeRefresh;

        this.tvFirst = tvFirst;

        this.tvSecond = tvSecond;

    }

    /**
     * Abstract, so each concrete binding chooses which dirty bit the handler sets and which views
     * its callbacks reach.
     */
    public abstract void setHandler(WalletDetailsActivity.ActivityClickHandler WalletDetailsActivityClickHandler);
}
