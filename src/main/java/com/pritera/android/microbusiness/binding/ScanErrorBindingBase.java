/*
 * Exposes the scan error layout's continue Button and tip TextView as public final fields,
 * assigned once in the constructor after ViewDataBinding receives the component, root and local
 * field count.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class ScanErrorBindingBase extends ViewDataBinding {
    public final Button continueScanButton;
    public final TextView scanErrorTip;
    protected ScanErrorBindingBase(DataBindingComponent bindingComponent, View root_, int localFieldCount
        , Button continueScanButton, TextView scanErrorTip) {
        super(bindingComponent, root_, localFieldCount);
        this.continueScanButton = continueScanButton;
        this.scanErrorTip = scanErrorTip;
    }
}
