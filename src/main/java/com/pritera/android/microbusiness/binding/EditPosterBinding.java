/*
 * Binds an edit-poster layout that has no variables. mapBindings fills a three-slot array (root,
 * poster image, edit button) from the id table, and the private constructor casts the slots into
 * the base fields. With nothing observed, dirtyFlags only marks a pending rebind, which
 * invalidateAll sets and executeBindings clears.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.R;

public class EditPosterBinding extends EditPosterBaseBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES =
      null;
  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.posterImageView, 1);
    VIEWS_WITH_IDS.put(R.id.editPosterBtn, 2);
  }

  // views
  private final LinearLayout layoutRoot;

  // dirty flag
  private long dirtyFlags = -1;

  public EditPosterBinding(DataBindingComponent bindingComponent, View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 3, INCLUDES, VIEWS_WITH_IDS));
  }

  private EditPosterBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    // The base order is button then image, so slot 2 is passed before slot 1; the root in slot 0
    // stays private here.
    super(bindingComponent, view, 0,
        (Button) bindings[2], (SimpleDraweeView) bindings[1]);
    this.layoutRoot = (LinearLayout) bindings[0];
    this.layoutRoot.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // One bit stands for the whole layout; the -1 start value already reads as pending before
      // the constructor calls this.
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
      // Reading and zeroing the flag under the lock keeps a concurrent invalidateAll from being
      // lost between the two steps.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // batch finished
  }
}
