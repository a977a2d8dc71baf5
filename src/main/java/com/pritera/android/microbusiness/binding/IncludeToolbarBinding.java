/*
 * Abstract binding with a title variable and one included empty-state binding. The constructor
 * registers that binding as contained, so its rebinds are routed through this binding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class IncludeToolbarBinding extends ViewDataBinding {
    public final ButtonImageWithTextBinding viewEmptyMember;
    protected String title;

    protected IncludeToolbarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    ButtonImageWithTextBinding viewEmptyMember) {
        super(bindingComponent, root, localFieldCount);
        this.viewEmptyMember = viewEmptyMember;
        setContainedBinding(this.viewEmptyMember);
    }

    public abstract void setTitle(String Title);

}
