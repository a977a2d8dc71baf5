/*
 * Base binding for a layout whose root is a FlowLayout; it keeps that view in a public final field
 * and passes the rest of its arguments to ViewDataBinding.
 */
package com.eltania.demo2.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.view.View;

import com.eltania.demo2.widget.FlowLayout;

public abstract class FlowLayoutBaseBinding extends ViewDataBinding {

    public final FlowLayout flowLayout;
    
    protected FlowLayoutBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , FlowLayout flowLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.flowLayout = flowLayout;
    }

}
