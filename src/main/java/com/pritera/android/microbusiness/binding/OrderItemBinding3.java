/*
 * Locates the six text views of an order row by id and hands them to the base class; because no
 * data is bound, executeBindings only clears the dirty bits. The constructor's invalidateAll sets
 * bit 0x1 and schedules one rebind. After that pass, hasPendingBindings stays false until
 * invalidateAll is called again.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;

public class OrderItemBinding3 extends OrderItemBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Each id maps to the slot the constructor casts, but the slots reach the base in a different
   * order than they are numbered here: for example, slot 6 (createDt) becomes createTime and slot
   * 1 (tvOrderCode) becomes orderCode.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvOrderCode, 1);
    sViewsWithIds.put(R.id.opType, 2);
    sViewsWithIds.put(R.id.memberNickName, 3);
    sViewsWithIds.put(R.id.productName, 4);
    sViewsWithIds.put(R.id.num, 5);
    sViewsWithIds.put(R.id.createDt, 6);
  }
  // views
  private final LinearLayout rootLayout;
  // variables
  private long mDirtyFlags=-1;

  public OrderItemBinding3(DataBindingComponent bindingComponent, View root) {
    // 7 slots: the root at 0 plus the six id-mapped text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private OrderItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Only the root's binding tag is cleared, since every other view was found by id.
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
