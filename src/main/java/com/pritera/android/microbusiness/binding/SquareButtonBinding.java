/*
 * Declares the abstract binding for a layout holding one SquareImageButton. It has no bound
 * variables, only the button field.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class SquareButtonBinding extends ViewDataBinding {
  public final com.pritera.android.microbusiness.view.SquareImageButton btnAdd;

  /**
   * Stores the button after passing the component, root and observed-field count to
   * ViewDataBinding.
   */
  protected SquareButtonBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    , com.pritera.android.microbusiness.view.SquareImageButton btnAdd
  ) {
    super(bindingComponent, root, localFieldCount);
    this.btnAdd = btnAdd;
  }
}
