/*
 * Holds the views of a keyword search layout: a back button, an auto-complete keyword field, two
 * XCFlowLayout panels (history and hot) each in its own frame, a recycler view in a swipe-refresh
 * container, a relative root, and a nested shop-cart include. Subclasses pass in the views from
 * their binding map and implement the title and subtitle setters. The protected fields keep the
 * last values set.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.pritera.android.microbusiness.view.XCFlowLayout;

public abstract class ShopCartBaseBinding2 extends ViewDataBinding {
    public final ImageButton btnBack;
    public final AutoCompleteTextView etKeyword;
    public final XCFlowLayout flowHistory;
    public final XCFlowLayout flowHot;
    public final FrameLayout frameHistory;
    public final FrameLayout frameHot;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final RelativeLayout layoutRoot;
    public final ShopCartBindingBase shopCartInclude;
    protected String mTitle;
    protected String mSubtitle;

    protected ShopCartBaseBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageButton btnBack
            , AutoCompleteTextView etKeyword
            , XCFlowLayout flowHistory
            , XCFlowLayout flowHot
            , FrameLayout frameHistory
            , FrameLayout frameHot
            , RecyclerView recyclerView
            , SwipeRefreshLayout swipeRefresh
            , RelativeLayout layoutRoot
            , ShopCartBindingBase shopCartInclude
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.etKeyword = etKeyword;
        this.flowHistory = flowHistory;
        this.flowHot = flowHot;
        this.frameHistory = frameHistory;
        this.frameHot = frameHot;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.layoutRoot = layoutRoot;
        this.shopCartInclude = shopCartInclude;
        // Only the shop cart is linked as a contained binding at this level; ShopCartBinding2
        // links its toolbar include itself.
        setContainedBinding(this.shopCartInclude);
    }

    /**
     * In ShopCartBinding2 only the title reaches a view; the subtitle is stored but never bound.
     */
    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

}
