/*
 * Abstract data-binding base that exposes a single name TextView, which a subclass constructor
 * sets once. It declares no bound variable or setter.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class NameBaseBinding extends ViewDataBinding {

  public final TextView nameText;


  protected NameBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , TextView nameText
    ) {
    super(bindingComponent, root, localFieldCount);
    this.nameText = nameText;
  }
}
