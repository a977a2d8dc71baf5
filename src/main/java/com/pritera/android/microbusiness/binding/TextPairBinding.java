/*
 * Abstract binding exposing two TextViews as public fields, with no bound variables; a concrete
 * subclass supplies both from its inflated layout.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class TextPairBinding extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;

    protected TextPairBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView firstText, TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
