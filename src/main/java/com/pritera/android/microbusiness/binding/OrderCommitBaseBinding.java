/*
 * Abstract binding for the order commit footer. It holds the commit button and the binding of an
 * included order status layout, and declares setters for the order and the order actions. The
 * constructor registers statusBinding with setContainedBinding, which links the included binding
 * to this one so that rebinds it requests go through this parent.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.ui.order.OrderDetailBaseActivity;

public abstract class OrderCommitBaseBinding extends ViewDataBinding {

    public final OrderDetailActionBaseBinding statusBinding;
    public final Button commitButton;
    protected Order order;
    protected OrderDetailBaseActivity.OrderActions actions;

    protected OrderCommitBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, OrderDetailActionBaseBinding statusBinding,
            Button commitButton) {
        super(bindingComponent, root, localFieldCount);
        this.statusBinding = statusBinding;
        setContainedBinding(this.statusBinding);
        this.commitButton = commitButton;
    }

    public abstract void setOrder(Order order);

    public abstract void setActions(OrderDetailBaseActivity.OrderActions orderActions);
}
