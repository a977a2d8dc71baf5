/*
 * Abstract binding exposing the root LinearLayout and one TextView as public fields, with no bound
 * variables.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class LinearTextBinding extends ViewDataBinding {

    /**
     * Passed in by the subclass from slot 0 and kept public so callers can reach the root
     * directly.
     */
    public final LinearLayout rootLayout;
    public final TextView textView;


    protected LinearTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout linearLayout, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = linearLayout;
        this.textView = textView;
    }
}
