/*
 * Binds a layout whose root wraps an include_address sub-layout and forwards this binding's
 * address and cloud warehouse address into that embedded binding. The setters set bit 0x2 or 0x1
 * and request a rebind. invalidateAll sets 0x4 and also invalidates the embedded binding.
 * executeBindings passes along only the changed values, then runs the embedded binding's own
 * pending work.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.Address;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.CloudWarehouseAddress;

public class ParentAddressBindingImpl extends ParentAddressBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Three slots: the root at 0, the include at 1, and the nickname view, found by id, at 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
            new String[]{"include_address"},
            new int[]{1},
            new int[]{R.layout.include_address});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvParentNickName, 2);
  }
  // views
  private final AbstractAddressBinding mboundView0;

  public ParentAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ParentAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, so changes inside the embedded binding are not routed through
    // onFieldChange here.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (AbstractAddressBinding) bindings[1];
    // Links the embedded binding to this one so that its rebind requests are handled through this
    // binding.
    setContainedBinding(this.mboundView0);
    this.llParent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    // The embedded binding is invalidated as well, so its views refresh even when the values
    // passed to it do not change.
    mboundView0.invalidateAll();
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
    if (mboundView0.hasPendingBindings()) {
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

    // 0x6 means address or full pass, and 0x5 below means cloud warehouse address or full pass.
    // For example, setAddress alone sets 0x2, so only the address is forwarded; the embedded
    // setter for the other value is named setCloudAddress.
    if ((dirtyFlags & 0x6L) != 0) {
        this.mboundView0.setAddress(address);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        this.mboundView0.setCloudAddress(cloudWarehouseAddress);
    }
    // Runs the embedded binding's pending bindings within this pass, after its inputs are set.
    executeBindingsOn(mboundView0);
  }
  // dirty flags: 0x1 cloudWarehouseAddress, 0x2 address, 0x4 invalidate all
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
