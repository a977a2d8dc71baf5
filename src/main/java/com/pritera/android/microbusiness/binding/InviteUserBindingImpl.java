/*
 * Binds an invite user screen: two image views get click listeners that forward to the activity's
 * last month and next month handlers, and two text views show a child user count and a month. Each
 * setter stores a variable, sets its dirty bit and requests a rebind. executeBindings later takes
 * and clears the bits under the lock and updates only the views whose inputs changed, with bit 0x4
 * forcing a full pass. Listener objects are created once and reused; only their target activity is
 * swapped.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.InviteChildUserNumber;
import com.pritera.android.microbusiness.ui.me.myserve.InviteUserActivity;

public class InviteUserBindingImpl extends InviteUserBinding2  {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final LinearLayout mboundView0;
  private final ImageView mboundView1;
  private final ImageView mboundView2;
  private final TextView mboundView3;
  private final TextView mboundView4;
  // click listeners bound to the activity
  private LastMonthClickListener mActivityOnClickLastMonthAndroidViewViewOnClickListener;
  private NextMonthClickListener mActivityOnClickNextMonthAndroidViewViewOnClickListener;

  public InviteUserBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills five slots from the view tags in the root layout, since this layout has no
    // includes and no id-only views to map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private InviteUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, so neither variable is watched for its own property changes, and
    // onFieldChange below returns false for everything.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Each bound view's tag is cleared once the view has been captured into a field.
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // Sets the full-pass bit so the first executeBindings fills every view even if no setter is
    // ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Plain assignment rather than OR, because a full pass covers every variable anyway.
      mDirtyFlags = 0x4L;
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

  @Override
  public void setChildUserNumber(InviteChildUserNumber ChildUserNumber) {
    this.childUserNumber = ChildUserNumber;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }
  @Override
  public void setActivity(InviteUserActivity Activity) {
    this.activity = Activity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock means a setter called during this pass sets a fresh bit
      // and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int childUserNumberCount = 0;
    InviteUserActivity activity = this.activity;
    InviteChildUserNumber childUserNumber = this.childUserNumber;
    String cMonth = null;
    String cCount = null;
    LastMonthClickListener lastMonthClickListener = null;
    NextMonthClickListener nextMonthClickListener = null;

    // 0x5 means activity or full pass. When the activity is null, both listeners stay null and the
    // views below have their click listeners cleared.
    if ((dirtyFlags & 0x5L) != 0 && activity != null) {
        if (mActivityOnClickLastMonthAndroidViewViewOnClickListener == null) {
            mActivityOnClickLastMonthAndroidViewViewOnClickListener = new LastMonthClickListener();
        }
        // setValue returns the listener itself here because the activity was checked non-null
        // above; a null argument would make it return null.
        lastMonthClickListener = mActivityOnClickLastMonthAndroidViewViewOnClickListener.setValue(activity);
        if (mActivityOnClickNextMonthAndroidViewViewOnClickListener == null) {
            mActivityOnClickNextMonthAndroidViewViewOnClickListener = new NextMonthClickListener();
        }
        nextMonthClickListener = mActivityOnClickNextMonthAndroidViewViewOnClickListener.setValue(activity);
    }
    if ((dirtyFlags & 0x6L) != 0) {

        if (childUserNumber != null) {
            // read childUserNumber.count
            childUserNumberCount = childUserNumber.count;
            // read childUserNumber.month
            cMonth = childUserNumber.getMonth();
        }

        // With no childUserNumber the count stays 0, so the view shows "0" while the month text is
        // null; a count of 3 shows "3".
        cCount = "" + childUserNumberCount;
    }
    // Uses the same mask as the listener block, so listeners are reassigned only when they may
    // have changed.
    if ((dirtyFlags & 0x5L) != 0) {
        this.mboundView1.setOnClickListener(lastMonthClickListener);
        this.mboundView2.setOnClickListener(nextMonthClickListener);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, cCount);
        android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, cMonth);
    }
  }

  /**
   * Holds the activity so one instance can be reused across rebinds; onClick passes the clicked
   * view to onClickNextMonth on that activity.
   */
  public static class NextMonthClickListener implements View.OnClickListener {
    private InviteUserActivity value;

    public NextMonthClickListener setValue(InviteUserActivity value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(View view) {
      this.value.onClickNextMonth(view);
    }
  }

  /**
   * Same pattern as the listener above, forwarding clicks to onClickLastMonth.
   */
  public static class LastMonthClickListener implements View.OnClickListener {
    private InviteUserActivity value;

    public LastMonthClickListener setValue(InviteUserActivity value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(View view) {
      this.value.onClickLastMonth(view);
    }
  }

  // dirty flags: 0x1 activity, 0x2 childUserNumber, 0x4 invalidate all
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
