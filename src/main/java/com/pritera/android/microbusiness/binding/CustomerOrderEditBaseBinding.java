/*
 * Abstract view holder for the customer order edit screen. It keeps final references to the
 * screen's text views and input fields, which the subclass constructor supplies, plus the four
 * variables the layout binds to. Callers set the order, the click handler and the two edit flags
 * through the abstract setters. Each concrete setter stores the value in its protected field and
 * schedules a rebind that pushes it to the views.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.crm.Order;
import com.pritera.android.microbusiness.ui.crm.CustomerOrderActivity;

public abstract class CustomerOrderEditBaseBinding extends ViewDataBinding {

    public final TextView orderCodeText;
    public final TextView orderTypeText;
    public final TextView remarkText;
    public final EditText remarkInput;
    public final TextView statusText;
    public final EditText amountInput;
    public final TextView payTypeText;
    public final TextView payTypeValueText;
    public final EditText nameInput;
    /**
     * Decides whether the payment row and its divider are shown, as the concrete binding applies
     * it.
     */
    protected boolean editable;
    /**
     * Decides whether the inputs and tappable rows are enabled and show their trailing arrow
     * drawable.
     */
    protected boolean canEdit;
    protected Order order;
    protected CustomerOrderActivity.ClickHandler actions;

    protected CustomerOrderEditBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView orderCodeText,
            TextView orderTypeText, TextView remarkText, EditText remarkInput, TextView statusText, EditText amountInput,
            TextView payTypeText, TextView payTypeValueText, EditText nameInput) {
        super(bindingComponent, root, localFieldCount);
        this.orderCodeText = orderCodeText;
        this.orderTypeText = orderTypeText;
        this.remarkText = remarkText;
        this.remarkInput = remarkInput;
        this.statusText = statusText;
        this.amountInput = amountInput;
        this.payTypeText = payTypeText;
        this.payTypeValueText = payTypeValueText;
        this.nameInput = nameInput;
    }

    public abstract void setOrder(Order order);

    public abstract void setActions(CustomerOrderActivity.ClickHandler clickHandler);

    public abstract void setEditable(boolean editable);

    public abstract void setCanEdit(boolean canEdit);
}
