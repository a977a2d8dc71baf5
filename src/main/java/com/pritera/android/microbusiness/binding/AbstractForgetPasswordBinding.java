/*
 * Holds the phone, country and verify-code views of one inflated layout, plus the title and
 * view-model variables. A concrete subclass implements the two setters, which store these
 * variables, mark them dirty and request a rebind.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pritera.android.microbusiness.ui.login.ForgetPasswordActivity;

public abstract class AbstractForgetPasswordBinding extends ViewDataBinding {
    public final TextView country;
    public final EditText phone;

    public final EditText verifyCode;

    protected String title;

    protected ForgetPasswordActivity.ForgetPasswordViewModel viewModel;

    public abstract void setTitle(String title);

    public abstract void setViewModel(ForgetPasswordActivity.ForgetPasswordViewModel viewModel);

    /**
     * The views arrive already cast from the subclass's mapped binding array. localFieldCount sets
     * how many observable slots the base class tracks.
     */
    protected AbstractForgetPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, EditText phone, TextView country, EditText verifyCode) {
        super(bindingComponent, root, localFieldCount);
        this.phone = phone;
        this.country = country;
        this.verifyCode = verifyCode;
    }
}
