/*
 * Binds an address list row from two independent models. A CloudWarehouseAddress fills the name
 * line, an Address fills the contact, phone and detail lines, and a divider sits between them.
 * Each setter records a dirty bit (0x1 cloud, 0x2 address) under the object lock and requests a
 * rebind. executeBindings later takes and clears those bits, derives text and visibility for each
 * section, and writes only the views whose inputs changed. invalidateAll sets 0x4, which every
 * mask includes, so it forces a full rewrite.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.Address;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.CloudWarehouseAddress;

public class AddressItemBinding extends AbstractAddressBinding {

    /**
     * Both null: the layout has no included layouts and no views located by resource id, so
     * mapBindings finds every view through binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout itemLayout;

    private final View dividerView;

    private final LinearLayout nameLayout;

    private final LinearLayout detailLayout;

    private final TextView contactView;

    private final TextView phoneView;

    /**
     * Pending-update bits: 0x1 cloudAddress, 0x2 address, 0x4 everything. The starting value of -1
     * sets every bit, though the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public AddressItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns an array of 8 views indexed by binding slot; the private constructor
        // casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 2 and 7 become the inherited name and detail views, while slots 0, 1 and 3 to 6 are
     * kept privately. Each view's tag is cleared once located, and the closing invalidateAll
     * schedules the first full bind.
     */
    private AddressItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[7]
        );
        this.nameView.setTag(null);
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.nameLayout = (LinearLayout) bindings[1];
        this.nameLayout.setTag(null);
        this.dividerView = (View) bindings[3];
        this.dividerView.setTag(null);
        this.detailLayout = (LinearLayout) bindings[4];
        this.detailLayout.setTag(null);
        this.contactView = (TextView) bindings[5];
        this.contactView.setTag(null);
        this.phoneView = (TextView) bindings[6];
        this.phoneView.setTag(null);
        this.detailView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAddress(Address address) {
        // The field is written before the lock is taken; only the dirty-bit update is
        // synchronized, pairing with the snapshot in executeBindings.
        this.address = address;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void setCloudAddress(CloudWarehouseAddress cloudAddress) {
        this.cloudAddress = cloudAddress;
        synchronized (this) {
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
        // Copy and zero the pending bits under the same lock the setters use, so a setter running
        // after this point sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CloudWarehouseAddress cloudAddress = this.cloudAddress;
        Address address = this.address;

        // 0x5 means cloudAddress changed or a full invalidate. The higher bits (0x8 and up) added
        // below only record branch outcomes in this local copy; of them, only 0x10 is read again.
        long cloudAddressDirty = dirtyFlags & 0x5L;
        boolean dividerShown = true;
        boolean cloudAddressIsNull;
        java.lang.String cloudAddressName;
        int nameLayoutVisibility;
        if (cloudAddressDirty != 0) {
            cloudAddressIsNull = cloudAddress == null;
            if (cloudAddressIsNull) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
            // read cloudAddress.name
            cloudAddressName = cloudAddress != null ? cloudAddress.name : null;
            // A null cloud address hides the whole name section rather than leaving an empty
            // label.
            nameLayoutVisibility = cloudAddressIsNull ? View.GONE : View.VISIBLE;
        } else {
            // cloudAddressIsNull defaults to false here; the divider code below reads cloudAddress
            // directly in the one case where that default would matter.
            cloudAddressName = null;
            nameLayoutVisibility = View.VISIBLE;
            cloudAddressIsNull = false;
        }

        // Mask 0x7 makes this block run on any change, because the divider needs addressIsNull
        // even when only cloudAddress changed.
        long addressDirty = dirtyFlags & 0x7L;
        boolean addressIsNull;
        java.lang.String addressPhone;
        java.lang.String addressContact;
        java.lang.String addressP_C_A_D;
        int detailLayoutVisibility;
        if (addressDirty != 0) {
            addressIsNull = address == null;
            if (addressIsNull) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= addressIsNull ? 0x40L : 0x20L;
            }
            // Address text and detail visibility are derived only when address changed or on a
            // full invalidate. For example, with dirty bits 0x1 alone the detail views keep their
            // current content.
            long addressOnlyDirty = dirtyFlags & 0x6L;
            // A null address hides the detail section; a non-null one shows it.
            detailLayoutVisibility = addressOnlyDirty != 0 && addressIsNull ? View.GONE : View.VISIBLE;
            if (addressOnlyDirty != 0 && address != null) {
                // read address.phone
                addressPhone = address.phone;
                // read address.P_C_A_D
                addressP_C_A_D = address.getP_C_A_D();
                // read address.contact
                addressContact = address.contact;
            } else {
                addressPhone = null;
                addressP_C_A_D = null;
                addressContact = null;
            }
        } else {
            addressPhone = null;
            addressP_C_A_D = null;
            addressContact = null;
            detailLayoutVisibility = View.VISIBLE;
            addressIsNull = false;
        }

        // the divider is shown only when both addresses are missing
        if ((dirtyFlags & 0x10L) != 0) {
            if (cloudAddress != null) {
                dividerShown = false;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (dividerShown) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            // With address non-null or not re-read, start from the cached cloud-null test; the
            // block below then forces false for a non-null address.
            dividerShown = cloudAddressIsNull;
        }
        long dividerDirty = dirtyFlags & 0x7L;
        int dividerViewVisibility;
        if (dividerDirty != 0) {
            if (!addressIsNull) {
                dividerShown = false;
            }
            dirtyFlags |= dividerShown ? 0x100L : 0x80L;
            dividerViewVisibility = dividerShown ? View.VISIBLE : View.GONE;
        } else {
            // Unused default: the divider is not written when no bit in 0x7 is set.
            dividerViewVisibility = View.VISIBLE;
        }

        // Each write group checks the same mask as the values it uses, so sections whose inputs
        // did not change are left untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, cloudAddressName);
            this.nameLayout.setVisibility(nameLayoutVisibility);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.dividerView.setVisibility(dividerViewVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.detailLayout.setVisibility(detailLayoutVisibility);
            TextViewBindingAdapter.setText(this.contactView, addressContact);
            TextViewBindingAdapter.setText(this.phoneView, addressPhone);
            TextViewBindingAdapter.setText(this.detailView, addressP_C_A_D);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the bits; 0x4 lies within 0x5, 0x6 and 0x7, so the next
            // pass recomputes and writes every view.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any setter or invalidate bit is waiting for executeBindings to clear it.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
