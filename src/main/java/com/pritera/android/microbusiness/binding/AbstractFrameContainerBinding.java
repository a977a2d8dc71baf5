/*
 * Exposes the FrameLayout of one inflated layout and a title variable. The concrete subclass
 * stores the title through setTitle and forwards it to an included toolbar binding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;

public abstract class AbstractFrameContainerBinding extends ViewDataBinding {
    public final FrameLayout framelayout;
    protected String title;

    public abstract void setTitle(String title);

    protected AbstractFrameContainerBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout framelayout) {
        super(bindingComponent, root, localFieldCount);
        this.framelayout = framelayout;
    }
}
