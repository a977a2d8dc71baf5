/*
 * Holds the same views and includes as the order-list base: a divider, content frame, recycler
 * view, swipe refresh, relative root, and the search-box and shop-cart includes. It adds abstract
 * title and subtitle setters, so callers can set both without knowing the concrete binding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public abstract class SearchEditBaseBinding extends ViewDataBinding {
    public final View viewDivider;
    public final FrameLayout frameContent;
    public final RecyclerView recyclerView;
    public final SearchBindingBase searchEditInclude;
    public final SwipeRefreshLayout swipeRefresh;
    public final RelativeLayout rootRelative;
    public final ShopCartBindingBase shopCartInclude;
    protected String mTitle;
    protected String mSubtitle;

    protected SearchEditBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , View viewDivider
            , FrameLayout frameContent
            , RecyclerView recyclerView
            , SearchBindingBase searchEditInclude
            , SwipeRefreshLayout swipeRefresh
            , RelativeLayout rootRelative
            , ShopCartBindingBase shopCartInclude
    ) {
        super(bindingComponent, root, localFieldCount);
        this.viewDivider = viewDivider;
        this.frameContent = frameContent;
        this.recyclerView = recyclerView;
        this.searchEditInclude = searchEditInclude;
        // Links the search include as a contained binding once its field is set. The shop-cart
        // include gets the same treatment below.
        setContainedBinding(this.searchEditInclude);
        this.swipeRefresh = swipeRefresh;
        this.rootRelative = rootRelative;
        this.shopCartInclude = shopCartInclude;
        setContainedBinding(this.shopCartInclude);
    }

    /**
     * SearchEditBinding stores the value in mTitle, sets a dirty bit and requests a rebind.
     */
    public abstract void setTitle(String title);

    /**
     * In SearchEditBinding the subtitle ends up as the search include's keyword, not as toolbar
     * text.
     */
    public abstract void setSubtitle(String subtitle);

}
