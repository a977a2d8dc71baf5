/*
 * Binds a received address layout whose root row holds a frame containing an include_address
 * sub-layout, plus a tip text and a choose address button found by id. The address and cloud
 * warehouse address setters set bit 0x2 or 0x1 and request a rebind. executeBindings forwards just
 * the changed values to the embedded address binding and then runs its pending work. Bit 0x4, set
 * by invalidateAll, forces both values to be forwarded.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.Address;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.CloudWarehouseAddress;

public class ReceivedAddressBindingImpl extends ReceivedAddressBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The include sits inside slot 1, the frame, rather than in the root, and itself takes slot 2.
    sIncludes.setIncludes(1, 
            new String[]{"include_address"},
            new int[]{2},
            new int[]{R.layout.include_address});
    sViewsWithIds = new SparseIntArray();
    // The tip view's id is tip, although the parent class exposes it as tvTip.
    sViewsWithIds.put(R.id.tip, 3);
    sViewsWithIds.put(R.id.imgChooseReceivedAddress, 4);
  }
  // views
  private final LinearLayout mboundView0;
  private final FrameLayout mboundView1;
  private final AbstractAddressBinding mboundView01;

  public ReceivedAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ReceivedAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields; the button and the tip are cast from their id slots in the parent
    // constructor's parameter order.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (FrameLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView01 = (AbstractAddressBinding) bindings[2];
    // Links the embedded binding to this one so its rebind requests go through this binding.
    setContainedBinding(this.mboundView01);
    setRootTag(root);
    // Sets bit 0x4, so the first pass forwards both addresses, nulls included, even if no setter
    // is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    mboundView01.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the embedded binding counts as pending here, because executeBindings runs
    // it.
    if (mboundView01.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setAddress(Address Address) {
    this.address = Address;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }
  @Override
  public void setCloudWarehouseAddress(CloudWarehouseAddress CloudWarehouseAddress) {
    this.cloudWarehouseAddress = CloudWarehouseAddress;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(67);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.pritera.android.microbusiness.data.model.cloudwarehouse.CloudWarehouseAddress cloudWarehouseAddress = this.cloudWarehouseAddress;
    com.pritera.android.microbusiness.data.model.Address address = this.address;

    // 0x6 means address or full pass; 0x5 below means cloud warehouse address or full pass.
    if ((dirtyFlags & 0x6L) != 0) {
        this.mboundView01.setAddress(address);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        this.mboundView01.setCloudAddress(cloudWarehouseAddress);
    }
    // Executes the embedded binding after its setters, so it sees the new values in the same pass.
    executeBindingsOn(mboundView01);
  }
  // dirty flags: 0x1 cloudWarehouseAddress, 0x2 address, 0x4 invalidate all
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
