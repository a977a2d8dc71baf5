/*
 * Binds a layout of three image buttons that declares no variables. mapBindings fills a four-slot
 * array from the id table, and the private constructor casts the slots into the base fields.
 * dirtyFlags then only marks whether a rebind is pending.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;

public class ThreeButtonBinding extends ThreeButtonBaseBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES =
      null;
  /**
   * Slot 0 is the root; img, rotate and edit take slots 1, 2 and 3.
   */
  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.img, 1);
    VIEWS_WITH_IDS.put(R.id.rotate, 2);
    VIEWS_WITH_IDS.put(R.id.edit, 3);
  }

  // views
  private final LinearLayout layoutRoot;
  // dirty flag
  private long dirtyFlags = -1;

  public ThreeButtonBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 4, INCLUDES, VIEWS_WITH_IDS));
  }

  private ThreeButtonBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The base order is edit, image, rotate, so slots 3, 1 and 2 are passed in that order.
    super(bindingComponent, view, 0,
        (ImageButton) bindings[3], (ImageButton) bindings[1], (ImageButton) bindings[2]);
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
      // Read and reset under the lock; with no expressions to apply, this is the whole pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // batch finished
  }
}
