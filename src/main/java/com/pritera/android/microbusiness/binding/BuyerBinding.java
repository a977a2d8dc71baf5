/*
 * Abstract binding base that holds one Buyer variable, which subclasses must accept through
 * setBuyer; it declares no view fields of its own.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.android.microbusiness.data.model.Buyer;

public abstract class BuyerBinding extends ViewDataBinding {
    protected Buyer buyer;

    protected BuyerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setBuyer(Buyer buyer);
}
