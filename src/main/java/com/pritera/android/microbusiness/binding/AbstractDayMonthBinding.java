/*
 * Base class for a day-and-month layout binding that exposes its two text views and declares no
 * bound variables; the friend-circle bindings embed it as their dateBinding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class AbstractDayMonthBinding extends ViewDataBinding
{
  public final TextView itemDayText;
  public final TextView itemMonthText;

  protected AbstractDayMonthBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
  , TextView itemDayText, TextView itemMonthText)
  {
    super(bindingComponent, root_, localFieldCount);
    this.itemDayText = itemDayText;
    this.itemMonthText = itemMonthText;
  }
}
