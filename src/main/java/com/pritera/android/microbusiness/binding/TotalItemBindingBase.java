/*
 * Exposes the four views of a customer total row as public final fields, so callers can fill them
 * directly. A subclass supplies the views to the constructor in parameter order.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class TotalItemBindingBase extends ViewDataBinding {
    public final ImageView imgTop;
    public final TextView tvCustomerName;
    public final TextView tvTotalAmount;
    public final TextView tvTotalQuantity;

    protected TotalItemBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView imgTop
        , TextView tvCustomerName
        , TextView tvTotalAmount
        , TextView tvTotalQuantity
        ) {
        // The references are stored as given, with no null check.
        super(bindingComponent, root, localFieldCount);
        this.imgTop = imgTop;
        this.tvCustomerName = tvCustomerName;
        this.tvTotalAmount = tvTotalAmount;
        this.tvTotalQuantity = tvTotalQuantity;
    }
}
