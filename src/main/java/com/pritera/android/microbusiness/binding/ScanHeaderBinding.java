/*
 * Declares the abstract binding for a scan header row. It holds one button and a
 * ScanBean.RowScanHeader, and leaves the setter to a concrete subclass.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.android.microbusiness.data.model.ScanBean;

public abstract class ScanHeaderBinding extends ViewDataBinding {
  public final android.widget.Button btnHeader;
  protected ScanBean.RowScanHeader mRowScanHeader;

  /**
   * Stores the single button after passing the component, root and observed-field count to
   * ViewDataBinding.
   */
  protected ScanHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
    , android.widget.Button btnHeader
  ) {
    super(bindingComponent, root, localFieldCount);
    this.btnHeader = btnHeader;
  }
  public abstract void setRowScanHeader(ScanBean.RowScanHeader rowScanHeader);
}
