/*
 * Base binding that exposes one TextView for a total count and has no bindable variables.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AbstractTotalCountBinding extends ViewDataBinding {
    public final android.widget.TextView totalCountText;

    protected AbstractTotalCountBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView totalCountText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.totalCountText = totalCountText;
    }
}
