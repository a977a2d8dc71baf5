/*
 * Locates a title TextView and a RecyclerView by id inside a FrameLayout root and hands them to
 * the base class; with nothing bound, executeBindings only clears the dirty bits. The
 * constructor's invalidateAll sets bit 0x1 and schedules one pass. hasPendingBindings is therefore
 * true only until that pass runs or invalidateAll is called again.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;

public class TitleRecyclerBinding extends RecyclerBaseBinding2 {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    // Slot 2 has to match the RecyclerView cast in the private constructor, just as slot 1 matches
    // the title cast.
    sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 2);
  }
  // views
  private final FrameLayout rootLayout;
  // variables
  private long mDirtyFlags=-1;

  public TitleRecyclerBinding(DataBindingComponent bindingComponent, View root) {
    // 3 slots: the root, the title and the list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private TitleRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    // Only the root's binding tag is cleared, because both children were found by id.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // batch finished
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag this binding uses, and executeBindings resets it to 0 without
        // touching any view.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
