/*
 * Binds a layout of five image buttons that declares no variables. mapBindings fills a six-slot
 * array using the id table, and the private constructor casts the slots into the base class
 * fields. dirtyFlags then just marks whether a rebind is pending.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;

public class FiveButtonBinding extends FiveButtonBaseBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES =
      null;
  /**
   * Slot 0 is the root LinearLayout; img, rotate, edit, enlarge and narrow take slots 1 to 5 in
   * that order.
   */
  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.img, 1);
    VIEWS_WITH_IDS.put(R.id.rotate, 2);
    VIEWS_WITH_IDS.put(R.id.edit, 3);
    VIEWS_WITH_IDS.put(R.id.enlarge, 4);
    VIEWS_WITH_IDS.put(R.id.narrow, 5);
  }

  // views
  private final LinearLayout layoutRoot;
  // dirty flag
  private long dirtyFlags = -1;

  public FiveButtonBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 6, INCLUDES, VIEWS_WITH_IDS));
  }

  private FiveButtonBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The base order is edit, enlarge, image, narrow, rotate, so the slots are passed as 3, 4, 1,
    // 5, 2. A wrong index here would hand a button to the wrong field.
    super(bindingComponent, view, 0,
        (ImageButton) bindings[3], (ImageButton) bindings[4], (ImageButton) bindings[1], (ImageButton) bindings[5], (ImageButton) bindings[2]);
    this.layoutRoot = (LinearLayout) bindings[0];
    this.layoutRoot.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Nothing is bound, so a pass only resets the pending flag under the lock.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // batch finished
  }
}
