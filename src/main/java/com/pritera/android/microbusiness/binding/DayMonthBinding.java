/*
 * Maps a root LinearLayout and two text views by id without binding any data, so its dirty flags
 * only track whether a rebind was requested. invalidateAll sets bit 1 and requests a rebind.
 * executeBindings clears the flags without touching any view. hasPendingBindings reports whether
 * any bit remains.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;

public class DayMonthBinding extends AbstractDayMonthBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  private long mDirtyFlags = -1L;
  private final LinearLayout rootLayout;

  static  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.itemDay, 1);
    sViewsWithIds.put(R.id.itemMonth, 2);
  }

  public DayMonthBinding(DataBindingComponent bindingComponent, View root)
  {
    // The three slots are 0 for the root, 1 for the day text and 2 for the month text, matching
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DayMonthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
    , (TextView)bindings[1]
    , (TextView)bindings[2]
    );
        this.rootLayout = ((LinearLayout)bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This sets bit 1 so the binding reports pending work until its first pass.
        invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      // The flags are read and discarded. Clearing them is the only effect, which lets
      // hasPendingBindings return false after one pass.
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
