/*
 * Maps a layout in which a root LinearLayout holds an included toolbar, a tab layout and a view
 * pager, and sets the toolbar text from the order_list_title string. With no variables, the only
 * dirty bit is bit 0, set by invalidateAll. executeBindings takes and clears it under the lock,
 * loads and applies the string when it is set, then always flushes the included binding. The
 * constructor ends with invalidateAll, so the first pass writes the title.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;

public class TabPagerBindingImpl extends TabPagerBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are four slots: 0 is the root, 1 the included toolbar, 2 the tab layout and 3 the
        // view pager; the include sits inside slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tablayout, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }
    // views
    private final LinearLayout mRootLayout;
    private final ShopCartTitleBinding mIncludeToolbar;

    public TabPagerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TabPagerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.design.widget.TabLayout) bindings[2]
            , (com.pritera.android.microbusiness.view.ProductViewPager) bindings[3]
            );
        this.mIncludeToolbar = (ShopCartTitleBinding) bindings[1];
        setContainedBinding(this.mIncludeToolbar);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding counts as pending if it has bits left of its own or if the included toolbar
        // still has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        mIncludeToolbar.invalidateAll();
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
            mDirtyFlags = 0;
        }
        java.lang.String textViewAndroidStringOrderListTitle = null;

        // Example: after construction the flags are 0x1, so the string is read and set, while a
        // later pass with no invalidation skips the resource lookup.
        if ((dirtyFlags & 0x1L) != 0) {

            textViewAndroidStringOrderListTitle = getRoot().getResources().getString(R.string.order_list_title);
            this.mIncludeToolbar.setText(textViewAndroidStringOrderListTitle);
        }
        // This runs on every pass, so the child's changes are applied even when the title is
        // untouched.
        executeBindingsOn(this.mIncludeToolbar);
    }

    // dirty flags: bit 0 = full rebind pending
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
