/*
 * Base for bindings whose layout exposes only a LinearLayout; subclasses pass the view found in
 * the layout to this constructor.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

public abstract class LinearLayoutBinding extends ViewDataBinding {

    public final LinearLayout linearLayout;

    protected LinearLayoutBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, LinearLayout linearLayout) {
        super(bindingComponent, view, localFieldCount);

        this.linearLayout = linearLayout;
    }

}
