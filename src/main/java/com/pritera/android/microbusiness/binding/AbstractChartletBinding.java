/*
 * Base type for a binding over a layout with one ImageView, which the subclass finds and passes to
 * this constructor; it declares no bindable variables.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

public abstract class AbstractChartletBinding extends ViewDataBinding {
    public final ImageView image;

    protected AbstractChartletBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView image
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }
}
