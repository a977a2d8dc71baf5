/*
 * Binds a CloudWarehouseAddress to an item layout in which only the name text is driven by data.
 * The check image, default button and default text are located and exposed but never written here.
 * setAddress sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings clears the bits under
 * the lock and then writes the address name, or null when no address is bound.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.CloudWarehouseAddress;

public class CloudWarehouseAddressItemBinding extends CloudWarehouseAddressBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 2 to 4 hold views found by id; slot 1, the name text, is found by its binding tag, and
   * slot 0 is the root.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.setDefaultAddress, 2);
    sViewsWithIds.put(R.id.imgCkeck, 3);
    sViewsWithIds.put(R.id.tvDefault, 4);
  }
  // views
  private final LinearLayout rootLayout;
  // variables
  private long mDirtyFlags=-1;

  public CloudWarehouseAddressItemBinding(DataBindingComponent bindingComponent, View root) {
    // 5 slots: the root, the name text and the three id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CloudWarehouseAddressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (TextView) bindings[1]
        , (LinearLayout) bindings[2]
        , (TextView) bindings[4]
        );
    // Clears the binding tags on the name text and the root only; the views taken through
    // sViewsWithIds are left as they are.
    this.nameText.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setAddress(CloudWarehouseAddress address) {
    this.address = address;
    synchronized(this) {
      // ORed in, so a pending 0x2 from invalidateAll survives alongside this address-change bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(62);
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
    CloudWarehouseAddress address = this.address;

    String addressName = null;

    // Either bit, 0x1 or 0x2, causes the name to be read again.
    if ((dirtyFlags & 0x3L) != 0) {



        if (address != null) {
            // read address.name
            addressName = address.name;
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        // A null name, whether from a null address or an unnamed one, is passed to setText
        // unchanged.
        TextViewBindingAdapter.setText(this.nameText, addressName);
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets 0x2 so the next executeBindings rewrites the name.
        mDirtyFlags = 0x2L;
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
