/*
 * Abstract base for an order-products layout binding. It holds a SelectionHandler variable and
 * exposes the submit button, the select-all box, the bottom bar, the list, the refresh layout, the
 * price and count texts, and the root. A subclass passes each view to the constructor from its
 * bindings array. It also implements setHandlers to store the handler and schedule a rebind.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.ui.cloudwarehouse.OrderProductsActivity;

public abstract class OrderProductsBinding extends ViewDataBinding {
    // variables
    protected OrderProductsActivity.SelectionHandler handlers;
    // views
    public final Button submitButton;
    public final CheckBox selectAllCheckBox;
    public final RelativeLayout bottomBar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView totalPriceText;
    public final TextView countText;
    public final LinearLayout rootLayout;

    /**
     * localFieldCount tells ViewDataBinding how many observable fields the subclass may register.
     */
    protected OrderProductsBinding(DataBindingComponent bindingComponent, View root,int localFieldCount
            , Button submitButton
            , CheckBox selectAllCheckBox
            , RelativeLayout bottomBar
            , RecyclerView recyclerView
            , SwipeRefreshLayout refreshLayout
            , TextView totalPriceText
            , TextView countText
            , LinearLayout rootLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.submitButton = submitButton;
        this.selectAllCheckBox = selectAllCheckBox;
        this.bottomBar = bottomBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.totalPriceText = totalPriceText;
        this.countText = countText;
        this.rootLayout = rootLayout;
    }

    /**
     * Implementations store the handler and request a rebind so that the views use it.
     */
    public abstract void setHandlers(OrderProductsActivity.SelectionHandler handlers);

}
