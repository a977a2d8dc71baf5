/*
 * Declares the binding contract for an invite user screen. It keeps two layout variables as
 * protected fields, a child user number and an activity. A subclass implements the abstract
 * setters to store each value and schedule a rebind.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.android.microbusiness.data.model.InviteChildUserNumber;
import com.pritera.android.microbusiness.ui.me.myserve.InviteUserActivity;

public abstract class InviteUserBinding2 extends ViewDataBinding {

  protected InviteChildUserNumber childUserNumber;
  protected InviteUserActivity activity;

  protected InviteUserBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }
  public abstract void setChildUserNumber(InviteChildUserNumber childUserNumber);

  public abstract void setActivity(InviteUserActivity activity);

  /**
   * Returns whatever the setter last stored, or null before any call.
   */
  public InviteChildUserNumber getChildUserNumber() {
    return this.childUserNumber;
  }

}
