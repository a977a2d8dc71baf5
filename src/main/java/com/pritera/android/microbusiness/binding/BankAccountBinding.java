/*
 * Declares the typed view handles and bindable variables for a bank account form layout, leaving
 * the binding logic to a concrete subclass. The constructor hands the root and local field count
 * to ViewDataBinding and stores the eight views it receives. The three abstract setters are where
 * a subclass pushes the loading flag, the account model and the activity into the layout.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pritera.android.microbusiness.model.BankAccount;
import com.pritera.android.microbusiness.ui.me.BankAccountActivity;
import com.pritera.android.microbusiness.view.BandCardEditText;

public abstract class BankAccountBinding extends ViewDataBinding {

    public final Button confirmButton;

    public final EditText cardNumberEdit;

    public final BandCardEditText bandCardEdit;

    public final TextView bankNameText;

    public final EditText holderNameEdit;

    public final EditText phoneEdit;

    public final TextView bankBranchText;

    public final TextView bankTypeText;

    /**
     * These three values are protected so a subclass can read them when it re-runs its bindings.
     * No code here assigns them.
     */
    protected boolean isLoading;

    protected BankAccount bankAccount;

    protected BankAccountActivity activity;

    /**
     * Views arrive already resolved. This class only keeps the references and does no lookup or
     * null check.
     */
    protected BankAccountBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button confirmButton, EditText cardNumberEdit, BandCardEditText bandCardEdit, TextView bankNameText, EditText holderNameEdit, EditText phoneEdit, TextView bankBranchText, TextView bankTypeText) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.cardNumberEdit = cardNumberEdit;
        this.bandCardEdit = bandCardEdit;
        this.bankNameText = bankNameText;
        this.holderNameEdit = holderNameEdit;
        this.phoneEdit = phoneEdit;
        this.bankBranchText = bankBranchText;
        this.bankTypeText = bankTypeText;
    }

    public abstract void setLoading(boolean loading);

    public abstract void setBankAccount(BankAccount bankAccount);

    public abstract void setActivity(BankAccountActivity activity);

}
