package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * Base binding of view_text: a single TextView, the root, and no variables.
 */
public abstract class TextOnlyBindingBase extends ViewDataBinding {

    public final TextView textView;

    /**
     * textView is the layout's only view. Subclasses pass it in from their mapped bindings.
     */
    protected TextOnlyBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }
}
