/*
 * Shows a Buyer's name and phone in two TextViews under a FrameLayout root. setBuyer stores the
 * buyer, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings snapshots and clears the bits, then, if either bit was set, reads both strings
 * and writes them to the views. The dirty word is guarded by the instance monitor.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.Buyer;

public class BuyerBindingImpl extends BuyerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No ids are mapped, so mapBindings finds the two TextViews through their layout tags, at
     * indices 1 and 2 after the root at 0.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final FrameLayout rootLayout;
    private final TextView nameText;
    private final TextView phoneText;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll replaces the value with 0x2.
     */
    private long dirtyFlags = -1;

    public BuyerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private BuyerBindingImpl(DataBindingComponent bindingComponent,
                             View root,
                             Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = ((FrameLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.nameText = ((TextView) bindings[1]);
        this.nameText.setTag(null);
        this.phoneText = ((TextView) bindings[2]);
        this.phoneText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setBuyer(Buyer buyer) {
        this.buyer = buyer;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll: calling setBuyer right after construction
            // leaves 0x3, and either bit triggers the rebind pass.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy, then clear under the lock, so that a setter running during this pass marks the
        // next pass dirty instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.pritera.android.microbusiness.data.model.Buyer buyer = this.buyer;
        java.lang.String buyerPhone = null;
        java.lang.String buyerName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null buyer both strings stay null, and null is passed as the text of both
                // views.
                if (buyer != null) {
                    // read buyer.name
                    buyerName = buyer.getName();
                    // read buyer.phone
                    buyerPhone = buyer.getPhone();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, buyerName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, buyerPhone);
        }
    }

    /**
     * Marks all bindings dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * @return True if the data binding has pending changes
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
