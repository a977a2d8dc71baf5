/*
 * Abstract base for a binding that adds nothing of its own and passes its constructor arguments
 * straight to ViewDataBinding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class BaseViewBinding extends ViewDataBinding {
    protected BaseViewBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
