/*
 * Binds a share screen layout to the text and container fields of ShareTextBaseBinding. The
 * constructor maps seven slots, with the root linear layout in slot 0 and six ID-tagged views in
 * slots 1 to 6, casts them to the base's types and invalidates everything. No values are bound, so
 * executeBindings simply clears the dirty bit that invalidateAll set.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.R;

public class ShareBinding extends ShareTextBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The toolbar ID is taken from the imported R class and the rest from the app's own R
        // class; each slot number here must match the cast the private constructor applies to that
        // slot.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.backButton, 2);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.save, 3);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.returnHomePage, 4);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.shareFriendsCircle, 5);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.shareFriend, 6);
    }

    private final LinearLayout mRoot;
    private long mDirtyFlags = -1L;

    public ShareBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ShareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[2]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag, and hasPendingBindings stays true from here until the next
            // executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
