/*
 * Base type for a binding that shows an AddOrderCustomer. It keeps the gender ImageView passed in
 * by a subclass, and it leaves storing the customer and scheduling a rebind to setCustomer.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.pritera.android.microbusiness.data.model.crm.AddOrderCustomer;

public abstract class AbstractAddOrderCustomerBinding extends ViewDataBinding {
    public final ImageView genderImage;

    protected AddOrderCustomer customer;

    protected AbstractAddOrderCustomerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView genderImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.genderImage = genderImage;
    }
    /**
     * Implementations store the value in customer so that executeBindings can read it.
     */
    public abstract void setCustomer(AddOrderCustomer customer);

}
