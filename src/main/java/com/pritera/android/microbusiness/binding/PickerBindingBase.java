/*
 * Holds the cancel button and the number picker as public final views, assigned once by a subclass
 * constructor, so callers reach them without searching by id.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

import com.pritera.android.microbusiness.view.NumberPickerView;

public abstract class PickerBindingBase extends ViewDataBinding {
    public final Button cancelButton;
    public final NumberPickerView picker;

    protected PickerBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button cancelButton
        , NumberPickerView picker
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.picker = picker;
    }
}
