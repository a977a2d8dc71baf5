/*
 * Base for a warehouse-capacity layout. It exposes a TextView and a GrandientCircleView found by
 * the subclass, and holds one MemberWarehouseCapacity variable set through the abstract setter.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.cloudwarehouse.MemberWarehouseCapacity;
import com.pritera.android.microbusiness.view.GrandientCircleView;

public abstract class WarehouseCapacityBinding extends ViewDataBinding {

    /**
     * The field is protected so the subclass's setter can store the value that its binding pass
     * reads.
     */
    protected MemberWarehouseCapacity memberWarehouseCapacity;

    public final TextView textView;

    public final GrandientCircleView gradientCircleView;

    protected WarehouseCapacityBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, TextView textView, GrandientCircleView gradientCircleView) {
        super(bindingComponent, view, localFieldCount);

        this.textView = textView;

        this.gradientCircleView = gradientCircleView;
    }

    public abstract void setMemberWarehouseCapacity(MemberWarehouseCapacity memberWarehouseCapacity);

}
