/*
 * Declares the recharge screen's binding contract. It exposes the image view and the
 * minimum-amount view to callers, and holds the presenter and amount that a subclass reads while
 * binding. setPresenter and setAmount are abstract, so each subclass stores the value, marks its
 * own dirty bit and requests a rebind.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.android.microbusiness.ui.cloudwarehouse.RechargeActivity;

public abstract class RechargeBinding extends ViewDataBinding {
    // views
    public final android.widget.ImageView imageView;
    public final android.widget.TextView minAmountView;
    // variables
    protected RechargeActivity.RechargeHandler presenter;
    protected double amount;

    protected RechargeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.ImageView imageView
            , android.widget.TextView minAmountView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.minAmountView = minAmountView;
    }

    public abstract void setPresenter(RechargeActivity.RechargeHandler presenter);

    public abstract void setAmount(double amount);
}
