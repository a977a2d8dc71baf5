/*
 * Base binding for a layout whose only exposed view is a root LinearLayout and which has no
 * variables to bind.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AbstractLinearLayoutBinding extends ViewDataBinding {
    public final android.widget.LinearLayout rootLayout;

    protected AbstractLinearLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set from the slot-0 view that the subclass pulls out of the mapped bindings array.
        this.rootLayout = rootLayout;
    }
}
