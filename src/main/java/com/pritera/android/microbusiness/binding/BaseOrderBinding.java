/*
 * Base for an order section binding that exposes four order-status layouts as public final fields
 * and holds a click handler and four counts for a subclass to bind; only the click handler has an
 * abstract setter here.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class BaseOrderBinding extends ViewDataBinding {

    public final View payLayout;

    public final View deliverLayout;

    public final View deliveredLayout;

    public final View receivedLayout;

    /**
     * Set through setClickHandler and read by the subclass when it binds the four layouts.
     */
    protected View.OnClickListener clickHandler;

    protected int payCount;

    protected int deliverCount;

    protected int deliveredCount;

    protected int receivedCount;

    protected BaseOrderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , View payLayout
            , View deliverLayout
            , View deliveredLayout
            , View receivedLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.payLayout = payLayout;
        this.deliverLayout = deliverLayout;
        this.deliveredLayout = deliveredLayout;
        this.receivedLayout = receivedLayout;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);

}
