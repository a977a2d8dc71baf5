/*
 * Holds five views and the order variable for an order footer layout. The constructor only stores
 * the views handed in by OrderFooterBindingImpl, and setOrder is left to that subclass.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.Order;

/**
 * Base for the order footer of BuyerOrderStatus1 (list_footer_buyer_order_status1); the subclass
 * maps these fields from a fourteen-slot view array.
 */
public abstract class OrderFooterBinding extends ViewDataBinding {
    public final android.widget.LinearLayout expressLayout;
    public final TextView sellerRemarkView;
    public final TextView remarkView;
    // variables
    protected Order order;
    /**
     * Located by id alone in the subclass, with no binding tag.
     */
    public final android.widget.LinearLayout orderIdLayout;
    /**
     * Also an id-only view; it is distinct from the tagged preShipRemarkView2 that the subclass
     * actually writes text into.
     */
    public final TextView preShipRemarkView;

    protected OrderFooterBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout expressLayout
        , TextView sellerRemarkView
        , TextView remarkView
        , android.widget.LinearLayout orderIdLayout
        , TextView preShipRemarkView
        ) {
        // localFieldCount is passed straight to ViewDataBinding; OrderFooterBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.expressLayout = expressLayout;
        this.sellerRemarkView = sellerRemarkView;
        this.remarkView = remarkView;
        this.orderIdLayout = orderIdLayout;
        this.preShipRemarkView = preShipRemarkView;
    }

    /**
     * OrderFooterBindingImpl implements this by storing the order, marking bit 0x1 and scheduling
     * a rebind.
     */
    public abstract void setOrder(Order order);
}
