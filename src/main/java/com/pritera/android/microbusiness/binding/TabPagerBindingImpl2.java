/*
 * Maps a tab-and-pager layout into TabPagerBinding3's fields and has no variables to bind. Three
 * views found by id fill slots 1 to 3, and the root LinearLayout fills slot 0. invalidateAll sets
 * one bit and executeBindings only clears it, so a pass changes no view.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.view.ProductViewPager;

public class TabPagerBindingImpl2 extends TabPagerBinding3  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view found by toolbar_title goes into slot 2, which the constructor casts to
        // ImageButton and passes as backButton. If the layout's view there has another type, the
        // cast throws ClassCastException.
        sViewsWithIds.put(R.id.tablayout, 1);
        sViewsWithIds.put(R.id.toolbar_title, 2);
        sViewsWithIds.put(R.id.pager, 3);
    }
    // views
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public TabPagerBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TabPagerBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabLayout) bindings[1]
            , (ImageButton) bindings[2]
            , (ProductViewPager) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets 0x1, so hasPendingBindings stays true until the first pass.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
            // The snapshot is never tested; clearing the mask is the whole effect of a pass.
            mDirtyFlags = 0;
        }
    }

}
