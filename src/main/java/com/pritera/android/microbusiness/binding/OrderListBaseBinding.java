/*
 * Holds the views of an order-list layout: a divider, a content frame, a recycler view inside a
 * swipe-refresh container, a relative root, and two nested bindings for the search-box and
 * shop-cart layouts. Subclasses pass these in from their own binding map. Subclasses read the
 * protected title and subtitle fields when they bind.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public abstract class OrderListBaseBinding extends ViewDataBinding {
    public final View viewDivider;
    public final FrameLayout frameContent;
    public final RecyclerView recyclerView;
    public final SearchBindingBase searchEditInclude;
    public final SwipeRefreshLayout swipeRefresh;
    public final RelativeLayout rootRelative;
    public final ShopCartBindingBase shopCartInclude;
    protected String mTitle;
    protected String mSubtitle;

    protected OrderListBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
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
        // Links the search include to this binding as its container. The subclass still
        // invalidates and runs it explicitly, as OrderListBinding2 does in invalidateAll and
        // executeBindings. The shop cart below is linked the same way.
        setContainedBinding(this.searchEditInclude);
        this.swipeRefresh = swipeRefresh;
        this.rootRelative = rootRelative;
        this.shopCartInclude = shopCartInclude;
        setContainedBinding(this.shopCartInclude);
    }
}
