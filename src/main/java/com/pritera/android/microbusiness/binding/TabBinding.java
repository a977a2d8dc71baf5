/*
 * Concrete binding for the tab screen. mapBindings finds the root LinearLayout plus the back
 * button, tab strip and view pager by id, and those are handed to the base class. No values are
 * bound, so the dirty-flag methods only track whether a pass is still pending.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.view.ProductViewPager;

public class TabBinding extends AbstractTabBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    public TabBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root LinearLayout, and the table below puts backButton at 1,
        // tabLayout at 2 and viewPager at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TabBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] boundjests) {
        // Slots are passed as 0, 2, 1, 3 to fit the base constructor's order of container,
        // tabLayout, backButton, viewPager.
        super(bindingComponent, root, 0, (LinearLayout) boundjests[0], (TabLayout) boundjests[2], (ImageButton) boundjests[1], (ProductViewPager) boundjests[3]);
        // Clears the root container's tag after mapBindings has matched it.
        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // A single full-refresh bit, replacing the initial -1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flags under the lock is the whole pass; it makes hasPendingBindings return
        // false until the next invalidateAll.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.backButton, 1);
                sViewsWithIds.put(com.pritera.android.microbusiness.R.id.tabLayout, 2);
                sViewsWithIds.put(com.pritera.android.microbusiness.R.id.viewPager, 3);
    }

}
