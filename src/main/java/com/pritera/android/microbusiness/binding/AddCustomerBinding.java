/*
 * Exposes the views of a layout used with AddCustomerActivity as public final fields. It also
 * declares three bindable variables, the input text, a Customer and the activity's click handler,
 * whose setters a concrete subclass supplies. The constructor passes the binding component, root
 * view and local field count to ViewDataBinding and then stores each of the sixteen views, so
 * every view reference stays fixed for the binding's lifetime.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.crm.Customer;
import com.pritera.android.microbusiness.ui.crm.AddCustomerActivity;
import com.pritera.android.microbusiness.view.CustomerAddressEditText;

public abstract class AddCustomerBinding extends ViewDataBinding {
    public final CustomerAddressEditText addressInput;
    public final EditText nameInput;
    public final CustomerAddressEditText addressInput2;
    public final EditText phoneInput;
    /**
     * Storage for the bound input text; no code here writes it, so its value comes from the
     * subclass's setInputText.
     */
    protected String inputText;
    public final LinearLayout contentLayout;
    /**
     * Storage for the bound customer, filled by the subclass's setCustomer.
     */
    protected Customer customer;
    /**
     * Storage for the bound click handler, filled by the subclass's setHandler.
     */
    protected AddCustomerActivity.ClickHandler handler;
    public final RelativeLayout firstLayout;
    public final RelativeLayout secondLayout;
    public final ImageButton saveButton;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;
    public final TextView labelSeven;
    public final TextView labelEight;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding, which uses it to size its
     * observable-field tracking. The views are matched by position, and several share a type, so a
     * reordered call would compile and bind the wrong view.
     */
    protected AddCustomerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CustomerAddressEditText addressInput
        , EditText nameInput
        , CustomerAddressEditText addressInput2
        , EditText phoneInput
        , LinearLayout contentLayout
        , RelativeLayout firstLayout
        , RelativeLayout secondLayout
        , ImageButton saveButton
        , TextView labelOne
        , TextView labelTwo
        , TextView labelThree
        , TextView labelFour
        , TextView labelFive
        , TextView labelSix
        , TextView labelSeven
        , TextView labelEight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressInput = addressInput;
        this.nameInput = nameInput;
        this.addressInput2 = addressInput2;
        this.phoneInput = phoneInput;
        this.contentLayout = contentLayout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.saveButton = saveButton;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
    }
    /**
     * Only declared here; the implementing subclass decides how the text reaches the views and
     * when a rebind is scheduled.
     */
    public abstract void setInputText(String inputText);

    /**
     * Implemented by a subclass; the base class holds the field but never reads it.
     */
    public abstract void setCustomer(Customer customer);

    /**
     * Implemented by a subclass, which is where the handler is connected to the views.
     */
    public abstract void setHandler(AddCustomerActivity.ClickHandler handler);

}
