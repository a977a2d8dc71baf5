/*
 * Declares the binding for one statistics row: customer name and status text views, a divider, and
 * the StatisticsItem that the subclass renders into them.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.crm.StatisticsItem;

public abstract class ItemStatisticsBinding extends ViewDataBinding {
    @NonNull
    public final TextView customerNameView;
    @NonNull
    public final TextView statusView;
    @NonNull
    public final View divider;

    /**
     * Written only through setItem and read when bindings run; a null item is accepted.
     */
    protected StatisticsItem item;

    protected ItemStatisticsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView customerNameView
        , TextView statusView
        , View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.customerNameView = customerNameView;
        this.statusView = statusView;
        this.divider = divider;
    }
    /**
     * Implementations store the item, mark it dirty and ask for a rebind, so views update on the
     * next binding pass rather than at once.
     */
    public abstract void setItem(StatisticsItem item);

}
