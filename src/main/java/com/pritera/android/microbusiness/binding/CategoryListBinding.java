/*
 * Binds a layout made of two RecyclerViews, a RelativeLayout header and an ImageButton, and has no
 * bound variables or expressions. The constructor maps the inflated tree into a five-slot array,
 * passes slots 1 to 4 to RecyclerBaseBinding and keeps slot 0 as the root. The dirty flag only
 * records whether a binding pass is still pending.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.luck.picture.lib.R;

public class CategoryListBinding extends RecyclerBaseBinding {

    /**
     * The layout has no include tags, so mapBindings receives null for included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Each view id maps to a slot in the bindings array. Slot 0 is the root, so the ids start
        // at 1 and mapBindings is asked for 5 slots.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(2131297639, 2);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.categoryRecyclerView, 3);
        sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 4);
    }
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true until a pass clears it.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout rootLayout;
    
    public CategoryListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CategoryListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observables are registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[4]
            , (RelativeLayout) bindings[1]
            , (ImageButton) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view. invalidateAll then schedules the first
        // pass.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the lock. There are no expressions, so the pass sets no
        // views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 0x1 rather than OR-ing it. Any nonzero value is enough for
                // hasPendingBindings.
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
}
