/*
 * Abstract binding that holds an order type row and its text, a remark text, a payment layout and
 * a SixPayVouchers2 view, all supplied by the subclass constructor. It also holds the protected
 * Order field that setOrder is declared to update. The views are public final fields, so screens
 * can reach them directly once the binding is built.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.view.SixPayVouchers2;

public abstract class SixPayOrderBaseBinding extends ViewDataBinding {

    public final LinearLayout orderTypeLayout;
    public final TextView orderTypeText;
    public final TextView remarkText;
    public final LinearLayout payLayout;
    public final SixPayVouchers2 sixPayVouchers;
    protected Order order;

    protected SixPayOrderBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout orderTypeLayout, TextView orderTypeText,
            TextView remarkText, LinearLayout payLayout, SixPayVouchers2 sixPayVouchers) {
        super(bindingComponent, root, localFieldCount);
        this.orderTypeLayout = orderTypeLayout;
        this.orderTypeText = orderTypeText;
        this.remarkText = remarkText;
        this.payLayout = payLayout;
        this.sixPayVouchers = sixPayVouchers;
    }

    public abstract void setOrder(Order order);
}
