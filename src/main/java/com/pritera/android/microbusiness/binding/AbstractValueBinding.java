/*
 * Base for a binding with one String variable, value, whose setter a subclass implements to store
 * it and refresh its view.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AbstractValueBinding extends ViewDataBinding {

    protected String value;

    protected AbstractValueBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setValue(String value);

}
