/*
 * Base type for a binding with two int variables, the month an item shows and the selected month;
 * subclasses compare them when bindings run.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class AbstractMonthSelectBinding extends ViewDataBinding {
    protected int selectedMonth;

    protected int month;

    protected AbstractMonthSelectBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setSelectedMonth(int selectedMonth);

    public abstract void setMonth(int month);

}
