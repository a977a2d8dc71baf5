/*
 * Abstract holder for a refreshable list layout with an empty-state layout and a back button. It
 * stores the views a subclass such as MyDataBinding resolves and leaves the binding logic to it.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

public abstract class RecyclerRefreshBinding4 extends ViewDataBinding {

    public final RelativeLayout emptyLayout;

    public final ImageButton backButton;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * Takes the recycler and refresh views before the empty layout and back button, unlike the
     * field order, so subclasses must match it by position.
     */
    protected RecyclerRefreshBinding4(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, RelativeLayout emptyLayout, ImageButton backButton) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyLayout = emptyLayout;
        this.backButton = backButton;
    }

}
