/*
 * Declares the binding contract for an order report view: it keeps the OrderReport to render, and
 * subclasses must implement setOrderReport to store it and trigger the rebind.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.android.microbusiness.data.model.OrderReport;

public abstract class OrderReportBinding extends ViewDataBinding {

    protected OrderReport orderReport;

    protected OrderReportBinding(DataBindingComponent bindingComponent, View _root, int localFieldCount) {
        super(bindingComponent, _root, localFieldCount);
    }

    public abstract void setOrderReport(OrderReport orderReport);
}
