/*
 * Declares the recharge result binding's contract. It exposes the message view to callers, while
 * success, presenter and amount are protected variables that a subclass reads during binding. The
 * three setters are abstract, so each subclass stores the value, marks its own dirty bit and
 * requests a rebind.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.android.microbusiness.ui.cloudwarehouse.RechargeResultActivity;

public abstract class RechargeResultBinding extends ViewDataBinding {
    // views
    public final android.widget.TextView messageView;
    // variables
    protected boolean success;
    protected RechargeResultActivity.ResultHandler presenter;
    protected java.lang.String amount;

    protected RechargeResultBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , android.widget.TextView messageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.messageView = messageView;
    }

    public abstract void setSuccess(boolean success);

    public abstract void setPresenter(RechargeResultActivity.ResultHandler presenter);

    public abstract void setAmount(java.lang.String amount);
}
