/*
 * Abstract binding base that holds a vertical ScrollView and the LinearLayout inside it as public
 * final fields. The subclass constructor sets them once after the views are mapped.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public abstract class ScrollBindingBase extends ViewDataBinding {
    public final LinearLayout verticalLayout;
    public final ScrollView verticalScroll;

    protected ScrollBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout verticalLayout, ScrollView verticalScroll) {
        super(bindingComponent, root, localFieldCount);
        this.verticalLayout = verticalLayout;
        this.verticalScroll = verticalScroll;
    }
}
