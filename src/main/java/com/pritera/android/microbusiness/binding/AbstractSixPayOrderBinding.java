/*
 * Declares the views of a payment-order layout and the Order they display, and leaves setOrder to
 * a subclass. A subclass such as SixPayOrderBinding maps the layout into an array and passes
 * thirteen views into the constructor. It then stores the Order in the protected field through
 * setOrder and reads it back when it rewrites the views.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.view.SixPayVouchers2;

public abstract class AbstractSixPayOrderBinding extends ViewDataBinding {

    public final EditText edtExpress;
    public final TextView freightText;
    public final TextView discountAmountText2;
    public final LinearLayout expressLayout;
    public final EditText remarkEdt;
    public final LinearLayout sellerRemarkLayout;
    public final Button orderCommitButton;
    public final TextView sellerRemarkLabel;
    public final TextView sellerRemarkText;
    public final LinearLayout orderIdLayout;
    public final EditText sellerRemarkEdt;
    /**
     * The SixPayVouchers2 widget is passed through as mapped; this class does not configure it.
     */
    public final SixPayVouchers2 sixPayVouchers;
    public final TextView payRemarkText;
    /**
     * Written by setOrder and read during binding. Null is allowed: SixPayOrderBinding then shows
     * empty remarks and each amount formatted from 0.0.
     */
    protected Order order;

    /**
     * SixPayOrderBinding implements this by storing the order, marking it dirty and requesting a
     * rebind, so the views change on the next binding pass rather than immediately.
     */
    public abstract void setOrder(Order order);

    protected AbstractSixPayOrderBinding(DataBindingComponent bindingComponent, View view, int localFieldId,EditText edtExpress, TextView freightText, TextView discountAmountText2, LinearLayout expressLayout, EditText remarkEdt, LinearLayout sellerRemarkLayout, Button orderCommitButton, TextView sellerRemarkLabel, TextView sellerRemarkText, LinearLayout orderIdLayout, EditText sellerRemarkEdt, SixPayVouchers2 sixPayVouchers,TextView payRemarkText) {
        super(bindingComponent, view, localFieldId);
        this.edtExpress = edtExpress;
        this.freightText = freightText;
        this.discountAmountText2 = discountAmountText2;
        this.expressLayout = expressLayout;
        this.remarkEdt = remarkEdt;
        this.sellerRemarkLayout = sellerRemarkLayout;
        this.orderCommitButton = orderCommitButton;
        this.sellerRemarkLabel = sellerRemarkLabel;
        this.sellerRemarkText = sellerRemarkText;
        this.orderIdLayout = orderIdLayout;
        this.sellerRemarkEdt = sellerRemarkEdt;
        this.sixPayVouchers = sixPayVouchers;
        this.payRemarkText = payRemarkText;
    }
}
