/*
 * Binds the free-item summary layout, which has no data expressions. The constructor finds the
 * root, thumbnail, name and amount views, and every binding pass only clears mDirtyFlags.
 * invalidateAll, hasPendingBindings and executeBindings share those flags under the object's lock.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;

public class FreeItemBinding extends AbstractFreeItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 3 hold the id-mapped views. Slot 0 is the root, found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_free_thumbImg, 1);
        sViewsWithIds.put(R.id.item_free_name, 2);
        sViewsWithIds.put(R.id.item_free_amount, 3);
    }
    // views
    private final LinearLayout mRootLayout;
    private long mDirtyFlags = -1L;

    public FreeItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots, 0 to 3, matching the highest mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FreeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        // Removes the root's lookup tag once the view is found.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit, 0x1, is enough because no setter marks a separate field.
            mDirtyFlags = 0x1L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // No view reads data, so clearing the flags is the whole pass. Afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
