/*
 * Fills one logistics row from a Message: its status and time strings go into two TextViews, while
 * the line, image and spacer views are only located. setItem stores the message and sets bit 0x1,
 * and invalidateAll sets bit 0x2. executeBindings reads and clears those bits under the object
 * lock, then re-reads both fields and writes them whenever either bit was set. The flags are the
 * only state that the setter and the binding pass share.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.crm.LogisticsInquiries;

public class LogisticsItemBindingImpl extends LogisticsItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views found only by id come from this table and take indexes 3 to 6. Status and time
        // carry binding tags and take indexes 1 and 2, and the root is 0, so mapBindings is asked
        // for 7 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line1, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.line2, 5);
        sViewsWithIds.put(R.id.view, 6);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // Stale state flags for tracking dirty bindings. If any bits are set, a binding may be stale.
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LogisticsItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LogisticsItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.view.View) bindings[3]
                , (android.view.View) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.view.View) bindings[6]
                );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Status and time were found by their binding tag, so that tag is removed now that both
        // are stored.
        this.status.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public void setItem(@Nullable LogisticsInquiries.Message item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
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
            // Clearing under the lock lets a concurrent setItem set bit 0x1 again for a later
            // pass.
            mDirtyFlags = 0;
        }
        LogisticsInquiries.Message item = this.item;
        java.lang.String itemTime = null;
        java.lang.String itemStatus = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves both strings null, so the two TextViews are emptied rather
                // than keeping the previous row's text.
                if (item != null) {
                    // read item.time
                    itemTime = item.time;
                    // read item.status
                    itemStatus = item.status;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.status, itemStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemTime);
        }
    }
}
