/*
 * Base for a customer row binding. It holds the row's buttons, status and phone texts, gender
 * image and two layouts as public final fields that callers reach directly, along with the
 * Customer being shown. Subclasses put that Customer onto the views through setCustomer.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.crm.Customer;

public abstract class AbstractCustomerBinding extends ViewDataBinding {

    public final TextView addReturnVisitButton;
    public final TextView customerStatusText;
    public final ImageView genderImage;
    public final LinearLayout itemProductsLayout;
    public final LinearLayout layoutFootLayout;
    public final TextView newOrderButton;
    public final TextView phoneText;
    /**
     * CustomerItemBinding writes this in setCustomer and reads it back when its bindings execute;
     * it stays null until setCustomer is first called.
     */
    protected Customer customer;

    protected AbstractCustomerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                      TextView addReturnVisitButton, TextView customerStatusText, ImageView genderImage,
                                      LinearLayout itemProductsLayout, LinearLayout layoutFootLayout, TextView newOrderButton,
                                      TextView phoneText) {
        super(bindingComponent, root, localFieldCount);
        this.addReturnVisitButton = addReturnVisitButton;
        this.customerStatusText = customerStatusText;
        this.genderImage = genderImage;
        this.itemProductsLayout = itemProductsLayout;
        this.layoutFootLayout = layoutFootLayout;
        this.newOrderButton = newOrderButton;
        this.phoneText = phoneText;
    }

    /**
     * In CustomerItemBinding this stores the customer, marks it dirty and requests a rebind, so
     * the views change later, not during the call.
     */
    public abstract void setCustomer(Customer customer);
}
