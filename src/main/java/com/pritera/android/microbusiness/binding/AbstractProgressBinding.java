/*
 * Base for a progress layout binding. It holds a progress view and three text views as public
 * final fields for callers to update directly. There is no model variable or setter, so binding
 * refreshes none of them.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class AbstractProgressBinding extends ViewDataBinding {

    public final View progressView;
    public final TextView titleText;
    public final TextView titleTipText;
    public final TextView percentText;

    protected AbstractProgressBinding(DataBindingComponent bindingComponent, View root,
                                      int localFieldCount, View progressView, TextView titleText,
                                      TextView titleTipText, TextView percentText) {
        super(bindingComponent, root, localFieldCount);
        this.progressView = progressView;
        this.titleText = titleText;
        this.titleTipText = titleTipText;
        this.percentText = percentText;
    }
}
