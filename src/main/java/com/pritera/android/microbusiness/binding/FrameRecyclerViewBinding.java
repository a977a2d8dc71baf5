/*
 * Binds a three-slot layout with a root frame, a loading view and a recycler view, handing the
 * views to FrameRecyclerViewBindingBase. There is nothing to observe or push: invalidateAll marks
 * one dirty bit, and executeBindings clears it without touching any view.
 */
package com.pritera.android.microbusiness.binding;

import android.view.View;

import com.eltania.demo2.R;

public class FrameRecyclerViewBinding extends FrameRecyclerViewBindingBase {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root frame, and the loading view and recycler view fill slots 1 and 2 in
        // that order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.loadingview, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }
    private long mDirtyFlags = -1L;

    public FrameRecyclerViewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FrameRecyclerViewBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields are declared, so onFieldChange below never has a case to handle.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
            );
        // Removes the tag that mapBindings read while finding the root.
        this.frame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules a pass that will only clear the flag set just above.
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
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flag is cleared and nothing else happens, which ends the pending state that
            // hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
}
