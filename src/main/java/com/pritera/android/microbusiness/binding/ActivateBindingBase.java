/*
 * Holds the activate button and the tip text as public final references, assigned once from the
 * views a subclass passes in, so callers reach them without a lookup by id.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class ActivateBindingBase extends ViewDataBinding {
    public final Button activateButton;
    public final TextView tipText;

    protected ActivateBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button activateButton
        , TextView tipText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activateButton = activateButton;
        this.tipText = tipText;
    }
}
