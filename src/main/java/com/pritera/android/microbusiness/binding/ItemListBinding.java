/*
 * Abstract data-binding base for an item-list screen. It keeps final references to an icon, a
 * divider, a content frame, a RecyclerView, a swipe-refresh layout, a root layout and an included
 * search-toolbar binding. A concrete subclass receives these views already resolved and must
 * implement the title and url setters that go with the protected fields.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public abstract class ItemListBinding extends ViewDataBinding {
    public final ImageView ivIcon;
    public final View divider;
    public final FrameLayout flContent;
    public final RecyclerView recyclerView;
    public final SearchBindingBase includeToolbar;

    public final SwipeRefreshLayout swipeRefresh;
    public final RelativeLayout rlRoot;
    protected String title;
    protected String url;

    protected ItemListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                              ImageView ivIcon, View divider, FrameLayout flContent,
                              RecyclerView recyclerView, SearchBindingBase searchBindingBase,
                              SwipeRefreshLayout swipeRefresh, RelativeLayout rlRoot) {
        super(bindingComponent, root, localFieldCount);
        this.ivIcon = ivIcon;

        this.divider = divider;

        this.flContent = flContent;

        this.recyclerView = recyclerView;

        this.includeToolbar = searchBindingBase;
        // Links the included toolbar binding to this parent, so a rebind that the toolbar requests
        // is routed through this binding. It runs after the field is assigned, so the argument
        // passed is the stored reference.
        this.setContainedBinding(this.includeToolbar);

        this.swipeRefresh = swipeRefresh;

        this.rlRoot = rlRoot;

    }

    public abstract void setTitle(String ItemMenuClientTitle);

    public abstract void setUrl(String ItemMenuClientUrl);
}
