/*
 * Base for an order product row binding. It exposes the product name text and keeps the
 * OrderProduct being shown, which subclasses bind through setOrderProduct.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.crm.Order;

public abstract class AbstractOrderProductBinding extends ViewDataBinding {

    public final TextView productNameText;
    /**
     * OrderProductItemBinding reads this in executeBindings; it is null until setOrderProduct is
     * called.
     */
    protected Order.OrderProduct orderProduct;

    protected AbstractOrderProductBinding(DataBindingComponent bindingComponent, View root,
                                          int localFieldCount, TextView productNameText) {
        super(bindingComponent, root, localFieldCount);
        this.productNameText = productNameText;
    }

    public abstract void setOrderProduct(Order.OrderProduct orderProduct);
}
