/*
 * Holds the views of a shopping cart screen, namely a list, a swipe refresh layout and a
 * container, plus an included cart binding that the constructor registers as a contained child.
 * The URL setter is abstract. ShopCartBinding stores the value in the protected url field and
 * schedules a rebind itself.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

public abstract class ShopCartBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final RelativeLayout container;
    protected String url;

    public final ShopCartBindingBase shopCartBinding;

    public abstract void setUrl(String url);

    protected ShopCartBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
        , RelativeLayout container
        , ShopCartBindingBase shopCartBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.container = container;
        this.shopCartBinding = shopCartBinding;
        setContainedBinding(this.shopCartBinding);
    }

}
