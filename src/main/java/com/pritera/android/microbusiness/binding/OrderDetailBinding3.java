/*
 * Declares the fifteen views that an order detail layout exposes, plus the order variable. The
 * constructor only stores the views handed in by OrderDetailBindingImpl; binding logic and
 * setOrder live in that subclass.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.Order;

public abstract class OrderDetailBinding3 extends ViewDataBinding {
    public final android.widget.LinearLayout expressLayout;
    public final Button commitButton;
    public final TextView remarkView;
    public final TextView orderIdView;
    public final android.widget.LinearLayout orderIdlayout;
    public final android.widget.LinearLayout paysMoneyEdtLayout;
    public final EditText paysRemarksEdt;
    public final RecyclerView recyclerView;
    public final TextView sellerRemarkView;
    public final TextView createTimeView;
    public final TextView totalMoneyView;
    public final TextView shipRemarkView;
    public final TextView codeView;
    public final TextView tipView;
    public final TextView payMoneyLabel;
    /**
     * Read by the subclass in executeBindings after setOrder has stored it.
     */
    protected Order order;

    protected OrderDetailBinding3(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout expressLayout
        , Button commitButton
        , TextView remarkView
        , TextView orderIdView
        , android.widget.LinearLayout orderIdlayout
        , android.widget.LinearLayout paysMoneyEdtLayout
        , EditText paysRemarksEdt
        , RecyclerView recyclerView
        , TextView sellerRemarkView
        , TextView createTimeView
        , TextView totalMoneyView
        , TextView shipRemarkView
        , TextView codeView
        , TextView tipView
        , TextView payMoneyLabel
        ) {
        // localFieldCount is passed through unchanged to ViewDataBinding; OrderDetailBindingImpl
        // passes 0.
        super(bindingComponent, root, localFieldCount);
        this.expressLayout = expressLayout;
        this.commitButton = commitButton;
        this.remarkView = remarkView;
        this.orderIdView = orderIdView;
        this.orderIdlayout = orderIdlayout;
        this.paysMoneyEdtLayout = paysMoneyEdtLayout;
        this.paysRemarksEdt = paysRemarksEdt;
        this.recyclerView = recyclerView;
        this.sellerRemarkView = sellerRemarkView;
        this.createTimeView = createTimeView;
        this.totalMoneyView = totalMoneyView;
        this.shipRemarkView = shipRemarkView;
        this.codeView = codeView;
        this.tipView = tipView;
        this.payMoneyLabel = payMoneyLabel;
    }
    /**
     * OrderDetailBindingImpl implements this by storing the order, marking bit 0x1 and scheduling
     * a rebind.
     */
    public abstract void setOrder(Order order);
}
