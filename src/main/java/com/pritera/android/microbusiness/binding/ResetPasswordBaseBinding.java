/*
 * Abstract base for the reset-password binding. It holds the two password inputs handed in by a
 * subclass constructor, plus the view model that a subclass's setViewModel stores and binds.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;

import com.pritera.android.microbusiness.ui.login.ResetPasswordActivity;

public abstract class ResetPasswordBaseBinding extends ViewDataBinding {
  /**
   * Protected so the concrete binding's inverse listeners and executeBindings can read it.
   */
  protected ResetPasswordActivity.ResetPasswordViewModel mViewModel;
  public final EditText passwordInput;

  public final EditText confirmInput;

  protected ResetPasswordBaseBinding(DataBindingComponent _bindingComponent, View _root, int localFieldCount,
      EditText passwordInput, EditText confirmInput) {
    super(_bindingComponent, _root, localFieldCount);
    this.passwordInput = passwordInput;
    this.confirmInput = confirmInput;
  }

  public abstract void setViewModel(
      ResetPasswordActivity.ResetPasswordViewModel viewModel);
}
