/*
 * Carries the Button mapped from id continueScan as the public field continueScanButton, assigned
 * once after ViewDataBinding is constructed with the given component, root and local field count.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;

public abstract class ContinueScanBindingBase extends ViewDataBinding {
    public final Button continueScanButton;
    protected ContinueScanBindingBase(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , Button continueScanButton) {
        super(bindingComponent, root_, localFieldCount);
        this.continueScanButton = continueScanButton;
    }
}
