/*
 * Declares the abstract binding for a scan row backed by ScanBean.RowScanBB. It exposes the status
 * text and the root layout, and leaves the row setter to ScanBagBindingImpl.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.android.microbusiness.data.model.ScanBean;

public abstract class ScanBagBinding extends ViewDataBinding {
  public final android.widget.TextView tvStatus;
  public final android.widget.LinearLayout llRoot;
  protected ScanBean.RowScanBB mRowScanBB;

  /**
   * Both views are stored in parameter order; the implementation passes slot 1 as tvStatus and
   * slot 0 as llRoot.
   */
  protected ScanBagBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    , android.widget.TextView tvStatus
    , android.widget.LinearLayout llRoot
  ) {
    super(bindingComponent, root, localFieldCount);
    this.tvStatus = tvStatus;
    this.llRoot = llRoot;
  }
  public abstract void setRowScanBB(ScanBean.RowScanBB rowScanBB);
}
