/*
 * Abstract base for the order detail binding. It holds final references to the order screen's text
 * views, image, list and refresh layout, plus the order and title variables. Subclasses implement
 * setOrder and setTitle to store these variables and schedule a rebind.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.view.SquareImageView;

public abstract class OrderBaseBinding extends ViewDataBinding {

    protected OrderBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView copyText, TextView expressTimeText, TextView expressNumber, TextView expressText, TextView expressText2, SquareImageView image, TextView statusText, TextView textView47, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        // Several parameters are renamed on storage: expressNumber becomes deliveryNumberText,
        // expressText2 becomes expressDeliveryText, image becomes imageView and textView47 becomes
        // orderNumberText.
        super(bindingComponent, root, localFieldCount);
        this.copyText = copyText;
        this.expressTimeText = expressTimeText;
        this.deliveryNumberText = expressNumber;
        this.expressText = expressText;
        this.expressDeliveryText = expressText2;
        this.imageView = image;
        this.statusText = statusText;
        this.orderNumberText = textView47;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
    
    public final TextView copyText;

    public final TextView deliveryNumberText;

    public final TextView expressDeliveryText;

    public final TextView expressText;

    public final TextView expressTimeText;

    public final SquareImageView imageView;

    /**
     * Set only through setOrder and read by executeBindings in the subclass.
     */
    protected Order order;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final TextView statusText;

    /**
     * Set only through setTitle and forwarded to the included toolbar binding during a pass.
     */
    protected String title;

    public final TextView orderNumberText;

    public abstract void setOrder(Order Order);

    public abstract void setTitle(String String);
}
