/*
 * Holds a category-list layout whose root is a SwipeRefreshLayout containing two RecyclerViews. It
 * declares no variables, so executeBindings only takes and clears the dirty flags, and no view is
 * ever set here.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.pritera.android.microbusiness.R;

public class CategoryListBinding2 extends ListBinding2 {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // sIncludes is null because no layout is included. The two lists are found by id and
        // placed in entries 1 and 2, with the root at entry 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lvCategory, 1);
        sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 2);
    }

    private long mDirtyFlags;

    public CategoryListBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private CategoryListBinding2(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Entry 1 becomes categoryList and entry 2 becomes recyclerView in the base class.
        super(bindingComponent, view, 0, (RecyclerView) objects[1], (RecyclerView) objects[2], (SwipeRefreshLayout) objects[0]);

        this.mDirtyFlags = -1L;

        this.swipeRefreshLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it stays set until the next executeBindings clears it.
            mDirtyFlags = 1L;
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
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
    }

}
