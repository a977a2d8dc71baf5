/*
 * Defines the abstract data binding for a customer order form. It keeps final references to the
 * form's views and declares the variables the layout binds: two flags, a customer, an order and a
 * click handler. CustomerOrderDetailBinding implements the five setters by storing each value in
 * these protected fields and scheduling a rebind. The two getters here return the flags unchanged.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.android.microbusiness.data.model.crm.Customer;
import com.pritera.android.microbusiness.data.model.crm.Order;
import com.pritera.android.microbusiness.ui.crm.CustomerOrderActivity;

public abstract class CustomerOrderBaseBinding2 extends ViewDataBinding {
    public final android.widget.TextView nameText;
    public final android.widget.EditText detailsEdit;
    public final android.widget.ImageView cityArrow;
    public final android.widget.TextView productCountText;
    public final android.widget.TextView payDateText;
    public final android.widget.LinearLayout cityAddressLayout;
    public final android.widget.TextView cityText;
    public final android.widget.TextView addressText;
    public final android.widget.TextView actionText;
    // variables
    protected boolean selected;
    protected boolean expanded;
    protected Customer customer;
    protected Order order;
    protected CustomerOrderActivity.ClickHandler presenter;

    /**
     * Receives views the subclass has already cast from its bindings array, so the argument order
     * must match the slot order the subclass uses.
     */
    protected CustomerOrderBaseBinding2(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView nameText
        , android.widget.EditText detailsEdit
        , android.widget.ImageView cityArrow
        , android.widget.TextView productCountText
        , android.widget.TextView payDateText
        , android.widget.LinearLayout cityAddressLayout
        , android.widget.TextView cityText
        , android.widget.TextView addressText
        , android.widget.TextView actionText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.detailsEdit = detailsEdit;
        this.cityArrow = cityArrow;
        this.productCountText = productCountText;
        this.payDateText = payDateText;
        this.cityAddressLayout = cityAddressLayout;
        this.cityText = cityText;
        this.addressText = addressText;
        this.actionText = actionText;
    }
    /**
     * Each setter must store its value and mark the matching dirty bit, or executeBindings will
     * not refresh the views that depend on it.
     */
    public abstract void setCustomer(Customer Customer);
    public abstract void setOrder(Order Order);
    public abstract void setPresenter(CustomerOrderActivity.ClickHandler presenter);
    public abstract void setSelected(boolean selected);
    public abstract void setExpanded(boolean expanded);
    /**
     * Returns the last value stored by setSelected. It reads the field without the lock that
     * guards the subclass's dirty mask.
     */
    public boolean isSelected() {
        return selected;
    }
    public boolean isExpanded() {
        return expanded;
    }
}
