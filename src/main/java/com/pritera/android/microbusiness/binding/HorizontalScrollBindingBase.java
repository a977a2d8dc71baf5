/*
 * Abstract binding base that holds the horizontal scroll container and its inner linear layout as
 * public final fields. The subclass constructor sets them once, and callers can then reach the
 * views directly.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

public abstract class HorizontalScrollBindingBase extends ViewDataBinding {
    public final LinearLayout horizontalLayout;
    public final HorizontalScrollView horizontalScroll;

    protected HorizontalScrollBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout horizontalLayout, HorizontalScrollView horizontalScroll) {
        super(bindingComponent, root, localFieldCount);
        this.horizontalLayout = horizontalLayout;
        this.horizontalScroll = horizontalScroll;
    }
}
