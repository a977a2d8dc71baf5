/*
 * Abstract base holding an Order variable and three public views for a simplified order-detail
 * layout. OrderDetailSimpleBinding supplies the views and implements setOrder.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.Order;

public abstract class OrderDetailBaseBinding extends ViewDataBinding {

    // views
    public final TextView footerSellerRemarkView;
    public final TextView remarkView;
    public final LinearLayout orderIdLayout;
    // variables
    protected Order order;

    /**
     * Stores the views exactly as the subclass passes them; localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected OrderDetailBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView footerSellerRemarkView
            , TextView remarkView
            , LinearLayout orderIdLayout
            ) {
        super(bindingComponent, root, localFieldCount);
        this.footerSellerRemarkView = footerSellerRemarkView;
        this.remarkView = remarkView;
        this.orderIdLayout = orderIdLayout;
    }

    /**
     * Implementations store the order, mark the binding dirty and request a rebind.
     */
    public abstract void setOrder(Order order);

}
