/*
 * Declares the public view handles and the two bound variables, an Order and an OrderActions click
 * handler, for the order-action detail layout. A concrete binding picks the views out of the
 * inflated hierarchy and passes them to the constructor. It also implements the two setters, which
 * store each variable and schedule a rebind.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.ui.order.OrderDetailBaseActivity;
import com.pritera.android.microbusiness.view.SixPayVouchers2;

public abstract class OrderDetailActionBaseBinding extends ViewDataBinding {

    // views
    public final TextView expressEndView;
    public final TextView expressEndLayout;
    public final LinearLayout expressLayout;
    public final TextView expressStartView;
    public final TextView expressStartLayout;
    public final LinearLayout payLayout;
    public final TextView sellerRemarkFooterView;
    public final TextView remarkView;
    public final LinearLayout orderIdLayout;
    /**
     * Custom voucher view exposed to callers; OrderDetailActionBinding.executeBindings sets
     * nothing on it.
     */
    public final SixPayVouchers2 sixPayVouchers;
    public final TextView paymentTitleView;
    public final TextView payRemarkView;
    // variables
    protected Order order;
    /**
     * OrderDetailActionBinding.onItemClick reads this at click time rather than at bind time, so
     * replacing it needs no view update.
     */
    protected OrderDetailBaseActivity.OrderActions clickHandler;

    /**
     * Each view argument is stored exactly as given, and the subclass decides which mapBindings
     * slot feeds which parameter. localFieldCount goes straight to ViewDataBinding;
     * OrderDetailActionBinding passes 0 because it observes no fields.
     */
    protected OrderDetailActionBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView expressEndView
            , TextView expressEndLayout
            , LinearLayout expressLayout
            , TextView expressStartView
            , TextView expressStartLayout
            , LinearLayout payLayout
            , TextView sellerRemarkFooterView
            , TextView remarkView
            , LinearLayout orderIdLayout
            , SixPayVouchers2 sixPayVouchers
            , TextView paymentTitleView
            , TextView payRemarkView
            ) {
        super(bindingComponent, root, localFieldCount);
        this.expressEndView = expressEndView;
        this.expressEndLayout = expressEndLayout;
        this.expressLayout = expressLayout;
        this.expressStartView = expressStartView;
        this.expressStartLayout = expressStartLayout;
        this.payLayout = payLayout;
        this.sellerRemarkFooterView = sellerRemarkFooterView;
        this.remarkView = remarkView;
        this.orderIdLayout = orderIdLayout;
        this.sixPayVouchers = sixPayVouchers;
        this.paymentTitleView = paymentTitleView;
        this.payRemarkView = payRemarkView;
    }

    /**
     * Implementations store the value, set a dirty bit and request a rebind, so the views change
     * only when executeBindings runs later.
     */
    public abstract void setOrder(Order order);
    public abstract void setClickHandler(OrderDetailBaseActivity.OrderActions clickHandler);

}
