/*
 * Stores six views and the order variable for an order vouchers layout; the constructor assigns
 * each view it receives, and setOrder is left abstract.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.view.SixPayVouchers2;

/**
 * Base for the order vouchers view: a SixPayVouchers2 view, a total and remark texts, plus the
 * bound order.
 */
public abstract class OrderVouchersBinding extends ViewDataBinding {
    public final android.widget.LinearLayout expressLayout;
    public final TextView sellerRemarkView;
    public final TextView remarkView;
    /**
     * A SixPayVouchers2 instance, passed in like the other views and kept as a public final field.
     */
    public final SixPayVouchers2 vouchersView;
    /**
     * Protected so a subclass can read it when binding.
     */
    protected Order order;
    public final android.widget.LinearLayout orderIdLayout;
    public final TextView totalMoneyView;

    protected OrderVouchersBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout expressLayout
        , TextView sellerRemarkView
        , TextView remarkView
        , android.widget.LinearLayout orderIdLayout
        , SixPayVouchers2 vouchersView
        , TextView totalMoneyView
        ) {
        // localFieldCount is passed through unchanged to ViewDataBinding.
        super(bindingComponent, root, localFieldCount);
        this.expressLayout = expressLayout;
        this.sellerRemarkView = sellerRemarkView;
        this.remarkView = remarkView;
        this.orderIdLayout = orderIdLayout;
        this.vouchersView = vouchersView;
        this.totalMoneyView = totalMoneyView;
    }
    public abstract void setOrder(Order order);
}
