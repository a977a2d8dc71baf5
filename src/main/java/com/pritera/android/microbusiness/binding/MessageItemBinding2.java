/*
 * Declares the binding contract for a message row: it keeps the Message to render, and subclasses
 * must implement setMessage to store it and trigger a rebind.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.android.microbusiness.data.model.crm.Message;

public abstract class MessageItemBinding2 extends ViewDataBinding {

    protected Message message;

    protected MessageItemBinding2(DataBindingComponent bindingComponent, View _root, int localFieldCount) {
        super(bindingComponent, _root, localFieldCount);
    }

    public abstract void setMessage(Message message);
}
