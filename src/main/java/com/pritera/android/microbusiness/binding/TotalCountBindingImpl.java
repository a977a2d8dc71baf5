/*
 * Binds a layout with a root LinearLayout and a totalCount text view found by id, and has no
 * variables. The text view goes to the superclass, and the binding pass only clears the dirty bits
 * without touching either view. invalidateAll sets bit 0x1 and requests a rebind, and
 * hasPendingBindings reports true until that bit is cleared.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pritera.android.microbusiness.R;

public class TotalCountBindingImpl extends AbstractTotalCountBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.totalCount, 1);
    }

    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;

    public TotalCountBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: the tagged root at 0 and totalCount, found by id, at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TotalCountBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so nothing ever rebinds from a field change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Only consumes the flags; text a caller puts into totalCountText is never overwritten
            // here.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces the starting -1 with the single bit this binding uses.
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
}
