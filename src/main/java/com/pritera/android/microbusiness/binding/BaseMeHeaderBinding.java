/*
 * Base for the profile header binding: exposes six layout views as final fields and keeps the
 * fragment, click handler and order counts that setters store for the subclass to turn into text,
 * visibility and listeners.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.pritera.android.microbusiness.ui.me.MeFragment;

public abstract class BaseMeHeaderBinding extends ViewDataBinding {

    public final View payView;

    public final View deliverView;

    public final View deliveredView;

    public final View receivedView;

    public final TextView payCountText;

    public final TextView deliverCountText;

    /**
     * Target of the fragment click listeners that the subclass builds; set through setFragment.
     */
    protected MeFragment fragment;

    /**
     * One handler shared by the order-status layouts; set through setClickHandler.
     */
    protected View.OnClickListener clickHandler;

    protected int orderCount;

    /**
     * MeHeaderBinding treats a count of 0 or below as empty and hides the matching label.
     */
    protected int deliveredCount;

    protected int deliverCount;

    protected int receivedCount;

    protected int payCount;

    protected BaseMeHeaderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , View payView
            , View deliverView
            , View deliveredView
            , View receivedView
            , TextView payCountText
            , TextView deliverCountText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.payView = payView;
        this.deliverView = deliverView;
        this.deliveredView = deliveredView;
        this.receivedView = receivedView;
        this.payCountText = payCountText;
        this.deliverCountText = deliverCountText;
    }

    public abstract void setClickHandler(View.OnClickListener clickHandler);

    public abstract void setFragment(MeFragment fragment);

    public abstract void setOrderCount(int orderCount);

    public abstract void setDeliveredCount(int deliveredCount);

    public abstract void setDeliverCount(int deliverCount);

    public abstract void setReceivedCount(int receivedCount);

    public abstract void setPayCount(int payCount);

}
