/*
 * Declares the abstract binding for a scan item row. It exposes the code text and a badge image
 * and keeps a ScanBean.RowScanItem. ScanItemBindingImpl implements the setter and the binding
 * pass.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.android.microbusiness.data.model.ScanBean;

public abstract class ScanItemBinding extends ViewDataBinding {
  public final android.widget.TextView tvCode;
  public final android.widget.ImageView ivBadge;
  protected ScanBean.RowScanItem mRowScanItem;

  /**
   * ScanItemBindingImpl passes slot 2 as tvCode and the id-only slot 3 as ivBadge.
   */
  protected ScanItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    , android.widget.TextView tvCode
    , android.widget.ImageView ivBadge
  ) {
    super(bindingComponent, root, localFieldCount);
    this.tvCode = tvCode;
    this.ivBadge = ivBadge;
  }
  public abstract void setRowScanItem(ScanBean.RowScanItem rowScanItem);
}
