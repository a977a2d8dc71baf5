/*
 * Abstract binding for the sell screen. It holds four status layouts and three text views, plus
 * the fragment, click listener, page index and four counts that a subclass binds. The constructor
 * only stores the views. Each variable has an abstract setter, and a subclass decides whether a
 * change triggers a view update.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.pritera.android.microbusiness.ui.sell.SellFragment;

public abstract class SellBindingBase extends ViewDataBinding {
    public final View payLayout;
    public final View deliverLayout;
    public final View deliveredLayout;
    public final View receivedLayout;
    public final TextView textView;
    public final TextView tvBeingAffirm;
    public final TextView tvStayPay;
    // variables
    protected SellFragment sellFragment;
    protected View.OnClickListener clickListener;
    protected int pageIndex;
    protected int payCount;
    protected int deliverCount;
    protected int deliveredCount;
    protected int receivedCount;

    protected SellBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , View payLayout
        , View deliverLayout
        , View deliveredLayout
        , View receivedLayout
        , TextView textView
        , TextView tvBeingAffirm
        , TextView tvStayPay
        ) {
        super(bindingComponent, root, localFieldCount);
        this.payLayout = payLayout;
        this.deliverLayout = deliverLayout;
        this.deliveredLayout = deliveredLayout;
        this.receivedLayout = receivedLayout;
        this.textView = textView;
        this.tvBeingAffirm = tvBeingAffirm;
        this.tvStayPay = tvStayPay;
    }
    /**
     * Each implementation stores the value and chooses whether to mark it dirty and request a
     * rebind. SellBinding does this for all of them except the page index.
     */
    public abstract void setFragment(com.pritera.android.microbusiness.ui.sell.SellFragment fragment);
    public abstract void setPageIndex(int pageIndex);
    public abstract void setClickListener(android.view.View.OnClickListener clickListener);
    public abstract void setPayCount(int payCount);
    public abstract void setDeliverCount(int deliverCount);
    public abstract void setDeliveredCount(int deliveredCount);
    public abstract void setReceivedCount(int receivedCount);
}
