/*
 * Base for a binding that shows a ReturnVisitResult. It exposes a recycler view and a title text
 * as public fields, and subclasses receive the result through setReturnVisitResult.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.crm.ReturnVisitResult;

public abstract class AbstractReturnVisitBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TextView titleText;
    protected ReturnVisitResult returnVisitResult;

    /**
     * The constructor takes titleText before recyclerView, the reverse of the field order, so
     * callers must pass arguments in this order.
     */
    protected AbstractReturnVisitBinding(DataBindingComponent bindingComponent, View root,
                                         int localFieldCount, TextView titleText, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    /**
     * Subclasses receive the result to show here; the stored field is null until this is called.
     */
    public abstract void setReturnVisitResult(ReturnVisitResult returnVisitResult);
}
