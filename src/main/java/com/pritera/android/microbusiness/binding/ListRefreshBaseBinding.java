package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageButton;

/**
 * This is a plain holder for the tagged views of the refresh list layout. It has no variables.
 */
public abstract class ListRefreshBaseBinding extends ViewDataBinding {
    public final RecyclerView lvCategory;
    public final ImageButton backButton;
    public final CheckedTextView publishFlag;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The parameter order differs from the field order; subclasses must pass the views in this
     * order.
     */
    protected ListRefreshBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        , CheckedTextView publishFlag
        , RecyclerView lvCategory
        , SwipeRefreshLayout refreshLayout
        , ImageButton backButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.publishFlag = publishFlag;
        this.lvCategory = lvCategory;
        this.refreshLayout = refreshLayout;
        this.backButton = backButton;
    }

}
