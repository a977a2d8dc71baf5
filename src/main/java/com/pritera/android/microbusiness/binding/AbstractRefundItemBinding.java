/*
 * Base class for a refund row binding that exposes six text views: note, refund name, title,
 * create date, flow serial and money. It declares no bound variables.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

public abstract class AbstractRefundItemBinding extends ViewDataBinding
{
  public final TextView noteText;
  public final TextView refundNameText;
  public final TextView titleText;
  public final TextView createDateText;
  public final TextView flowSnText;
  public final TextView moneyText;

  /**
   * The parameter order must match what RefundItemBinding passes from its mapped slot array, since
   * every argument is a TextView and a swap would not be caught by the compiler.
   */
  protected AbstractRefundItemBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
  , TextView noteText, TextView refundNameText, TextView titleText, TextView createDateText, TextView flowSnText, TextView moneyText)
  {
    super(bindingComponent, root_, localFieldCount);
    this.noteText = noteText;
    this.refundNameText = refundNameText;
    this.titleText = titleText;
    this.createDateText = createDateText;
    this.flowSnText = flowSnText;
    this.moneyText = moneyText;
  }
}
