/*
 * Declares the abstract binding for a layout that shows a Profix2 record. It exposes four views
 * and keeps the record and a selected flag. A subclass such as ProfixItemBindingImpl assigns both
 * through the abstract setters.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.android.microbusiness.data.model.Profix2;

public abstract class ProfixItemBinding2 extends ViewDataBinding {
  public final android.widget.TextView tvTitle;
  public final android.widget.LinearLayout llLayout;
  public final android.widget.TextView tvPayMoney;
  public final android.widget.ImageView ivStatus;
  protected Profix2 mProfix;
  protected boolean mSelected;

  /**
   * The views are stored in parameter order. ProfixItemBindingImpl fills them from specific slots
   * of its mapped view array.
   */
  protected ProfixItemBinding2(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    , android.widget.TextView tvTitle
    , android.widget.LinearLayout llLayout
    , android.widget.TextView tvPayMoney
    , android.widget.ImageView ivStatus
  ) {
    super(bindingComponent, root, localFieldCount);
    this.tvTitle = tvTitle;
    this.llLayout = llLayout;
    this.tvPayMoney = tvPayMoney;
    this.ivStatus = ivStatus;
  }
  /**
   * Declared abstract so callers can assign the record and the selection through this base type.
   */
  public abstract void setProfix(Profix2 profix);
  public abstract void setSelected(boolean selected);
}
