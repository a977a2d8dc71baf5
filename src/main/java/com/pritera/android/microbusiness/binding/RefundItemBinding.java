/*
 * Maps a root FrameLayout and six text views by id and binds no data into them. The constructor
 * reorders the mapped slots into the base parameter order. invalidateAll sets bit 1, and
 * executeBindings only clears the flags, so hasPendingBindings turns false after one pass.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;

public class RefundItemBinding extends AbstractRefundItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags = -1L;
  private final FrameLayout rootFrame;

  static  {
    // Ids map to slots 1–6 and slot 0 is the root frame. For example, tvMoney lands in slot 5,
    // which the constructor passes on as moneyText.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.tvFlowSn, 2);
    sViewsWithIds.put(R.id.refundName, 3);
    sViewsWithIds.put(R.id.tvCreateDt, 4);
    sViewsWithIds.put(R.id.tvMoney, 5);
    sViewsWithIds.put(R.id.note, 6);
  }

  public RefundItemBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private RefundItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The reordering is 6 note, 3 refund name, 1 title, 4 create date, 2 flow serial, 5 money.
    // Every argument is a TextView, so a swapped index would compile silently.
    super(bindingComponent, root, 0
    , (TextView)bindings[6]
    , (TextView)bindings[3]
    , (TextView)bindings[1]
    , (TextView)bindings[4]
    , (TextView)bindings[2]
    , (TextView)bindings[5]
    );
        this.rootFrame = ((FrameLayout)bindings[0]);
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    // The local field count is 0, so there are no observed fields to react to.
    return false;
  }

  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      // Nothing is written to the text views; the flags are cleared so the binding stops reporting
      // pending work.
      long dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
      return;
    }
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
          // This sets bit 1 so the binding reports pending work until its next pass.
          this.mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
          if (this.mDirtyFlags != 0L)
            return true;
    }
    return false;
  }

}
