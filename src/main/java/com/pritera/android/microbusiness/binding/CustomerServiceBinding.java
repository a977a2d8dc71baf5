/*
 * Abstract customer-service binding that holds the activity as its handler. setHandler is left to
 * the subclass, which wires the screen's click targets to that activity.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.android.microbusiness.ui.me.CustomerServiceActivity;

public abstract class CustomerServiceBinding extends ViewDataBinding {
    protected CustomerServiceActivity mHandler;

    protected CustomerServiceBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setHandler(CustomerServiceActivity customerServiceActivity);
}
