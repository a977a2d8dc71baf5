/*
 * Base for an order binding that exposes a primary and a footer layout as public fields and keeps
 * the Order being shown. Subclasses implement setOrder to store the order and refresh their own
 * views.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.data.model.crm.Order;

public abstract class AbstractOrderBinding extends ViewDataBinding {

    public final LinearLayout primaryLayout;
    public final LinearLayout footerLayout;
    protected Order order;

    protected AbstractOrderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   LinearLayout primaryLayout, LinearLayout footerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.primaryLayout = primaryLayout;
        this.footerLayout = footerLayout;
    }

    /**
     * OrderDetailBinding2 stores the order and schedules a rebind here rather than touching views
     * at once.
     */
    public abstract void setOrder(Order order);
}
