/*
 * Binds a layout that has a LinearLayout root and no variables or other bound views. mapBindings
 * returns one slot holding the root. The constructor clears the root's tag, links the binding to
 * it and sets the single flag 0x1 through invalidateAll(). hasPendingBindings() therefore stays
 * true until the first pass resets the flags.
 */
package com.pritera.android.microbusiness.binding;

import android.view.View;

/**
 * This binding has no variables. executeBindings() only clears the flags and never touches the root view.
 */
public class LinearLayoutBinding2 extends com.pritera.android.microbusiness.binding.BaseViewBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id table, only tagged views are collected, and the root at slot 0 is the only one.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public LinearLayoutBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LinearLayoutBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root must be a LinearLayout or this cast throws. Clearing its tag removes the
        // binding marker.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
