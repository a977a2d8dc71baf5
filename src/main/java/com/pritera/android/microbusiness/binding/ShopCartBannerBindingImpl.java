/*
 * Binds a shop cart banner layout: it locates three views and copies the stored text into a text
 * view whenever setText or invalidateAll has marked it dirty. With no observed fields,
 * onFieldChange always returns false.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;

public class ShopCartBannerBindingImpl extends ShopCartBannerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root layout and slot 1 the text view; the button with this id takes slot
        // 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barChange, 2);
    }

    /**
     * Bit 0x1 marks new text and 0x2 a full invalidation; the constructor replaces -1L with 0x2.
     */
    private long dirtyFlags = -1L;
    // views
    private final TextView textView;

    public ShopCartBannerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ShopCartBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0], (ImageButton) bindings[2]);
        this.textView = (TextView) bindings[1];
        this.textView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Last, so the first rebind finds every view field assigned.
        invalidateAll();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a concurrent setText bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String txt = this.text;

        // Example: setText alone gives 0x1 & 0x3 = 1, so the text is applied; a null text leaves
        // the view empty.
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView, txt);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
