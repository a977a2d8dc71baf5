/*
 * Binds an Address to a list-item layout. setAddress stores the address and sets a dirty bit, and
 * requestRebind later runs executeBindings, which reads the address once and writes the icon, the
 * texts and the label visibility. The dirty bits live in mDirtyFlags, guarded by synchronizing on
 * this, and hasPendingBindings reports whether any bit is still set. An address counts as default
 * only when isDefault equals 1, which picks the yellow checked icon and keeps the default label
 * visible. Any other value, including a null address, shows the gray icon and hides the label.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.Address;

public class AddressItemBinding2 extends AddressBaseBinding {

  /**
   * With no included layouts, mapBindings resolves only views that belong to this layout.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to slots in the bindings array for views found by id rather than by binding tag;
   * these slot numbers must stay in step with the casts in the private constructor.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.setDefaultAddress, 6);
    sViewsWithIds.put(R.id.editAddress, 7);
  }
  // views
  private final LinearLayout rootLayout;
  // variables
  private long mDirtyFlags=-1;

  public AddressItemBinding2(DataBindingComponent bindingComponent, View root) {
    // 8 is the slot count: slot 0 is the root, slots 6 and 7 come from sViewsWithIds, and the rest
    // are found by binding tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private AddressItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields to the base, which matches onFieldChange never observing anything.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[7]
        , (ImageView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (LinearLayout) bindings[6]
        , (TextView) bindings[4]
        );
    // Clears the binding tags that mapBindings used to locate these views; the two id-mapped
    // layouts keep theirs.
    this.defaultIcon.setTag(null);
    this.phoneText.setTag(null);
    this.contactText.setTag(null);
    this.addressText.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.defaultLabel.setTag(null);
    setRootTag(root);
    // Forces a first executeBindings pass even if setAddress is never called.
    invalidateAll();
  }

  @Override
  public void setAddress(Address address) {
    this.address = address;
    synchronized(this) {
      // Bit 0x1 marks an address change and is ORed in so a pending 0x2 from invalidateAll is
      // kept; executeBindings reacts to either bit through the 0x3 mask.
      mDirtyFlags |= 0x1L;
    }
    // Notifies property observers before the rebind is scheduled.
    notifyPropertyChanged(62);
    super.requestRebind();
  }

  /**
   * Returns false because this binding registers no observable fields, so no field change can
   * trigger a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reads and resets the flags in one locked step, so a setAddress that races with this pass
    // sets fresh bits and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Address address = this.address;

    // Starts at 0, which is View.VISIBLE, and changes to GONE only below.
    int addressIsDefaultViewAndroidVisibilityVISIBLED = 0;
    String addressPhone = null;
    String addressP_C_A_D = null;
    int addressIsDefault = 0;
    Drawable addressIsDefaultCaln2CaDefaultIcon = null;
    boolean addressIsDefaultCaln2 = false;
    String addressContact = null;

    // Example: after setAddress the flags are 0x1, so everything is recomputed; when no bit is
    // set, this pass touches no view at all.
    if ((dirtyFlags & 0x3L) != 0) {



        // A null address leaves every local at its default, with null texts and isDefault 0, so it
        // takes the non-default branch.
        if (address != null) {
            // read address.phone
            addressPhone = address.phone;
            // read address.getP_C_A_D()
            addressP_C_A_D = address.getP_C_A_D();
            // read address.isDefault
            addressIsDefault = address.isDefault;
            // read address.contact
            addressContact = address.contact;
        }

        // read (address.isDefault) == (1)
        addressIsDefaultCaln2 = (addressIsDefault) == (1);
    if((dirtyFlags & 0x3L) != 0) {
        if(addressIsDefaultCaln2) {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x4L;
            dirtyFlags |= 0x10L;
        }
    }

        // the default label is only shown for the default address
        if(!addressIsDefaultCaln2) {
            addressIsDefaultViewAndroidVisibilityVISIBLED = View.GONE;
        }

        // Example: isDefault 1 gives the yellow checked drawable, while isDefault 0 or 2 gives the
        // gray unchecked one.
        if(addressIsDefaultCaln2) {
            // read (address.isDefault) == (1)?@drawable/ic_cloud_checked_yellow:@drawable/ic_order_cloud_unchecked_gray
            addressIsDefaultCaln2CaDefaultIcon = getDrawableFromResource(this.defaultIcon, R.drawable.ic_cloud_checked_yellow);
        }
        else {
            // read (address.isDefault) == (1)?@drawable/ic_cloud_checked_yellow:@drawable/ic_order_cloud_unchecked_gray
            addressIsDefaultCaln2CaDefaultIcon = getDrawableFromResource(this.defaultIcon, R.drawable.ic_order_cloud_unchecked_gray);
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        // Writes every view in one batch from the values computed above, so the views always
        // reflect a single read of the address.
        ImageViewBindingAdapter.setImageDrawable(this.defaultIcon, addressIsDefaultCaln2CaDefaultIcon);
        TextViewBindingAdapter.setText(this.phoneText, addressP_C_A_D);
        TextViewBindingAdapter.setText(this.contactText, addressContact);
        TextViewBindingAdapter.setText(this.addressText, addressPhone);
            this.defaultLabel.setVisibility(addressIsDefaultViewAndroidVisibilityVISIBLED);
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags with 0x2 rather than ORing, which asks for a full refresh that
        // executeBindings treats like an address change.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any dirty bit is waiting for executeBindings to clear it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
