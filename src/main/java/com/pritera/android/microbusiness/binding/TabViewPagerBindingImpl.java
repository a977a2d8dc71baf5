/*
 * Binds a layout whose root LinearLayout contains an included toolbar, a tab layout and a view
 * pager, and titles the toolbar with the order_list_title string. Nothing can be set from outside,
 * so invalidateAll is the only source of dirty bit 0. executeBindings clears that bit under the
 * lock, fetches and applies the string only when it was set, and always runs the included
 * binding's own pass afterwards. The constructor's closing invalidateAll makes sure the first pass
 * shows the title.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;

public class TabViewPagerBindingImpl extends TabViewPagerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The slots are 0 for the root, 1 for the included toolbar, 2 for the tab layout and 3 for
        // the view pager, with the include nested in slot 0.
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

    public TabViewPagerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TabViewPagerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
                // Bit 0 is the only flag this binding uses; the child is invalidated too, so both
                // redraw on the next pass.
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

        // After invalidateAll the flags are 0x1 and the string is fetched, but once cleared to 0 a
        // repeat pass does no resource lookup.
        if ((dirtyFlags & 0x1L) != 0) {

            textViewAndroidStringOrderListTitle = getRoot().getResources().getString(R.string.order_list_title);
            this.mIncludeToolbar.setText(textViewAndroidStringOrderListTitle);
        }
        // This runs unconditionally, so a title change made directly on the included toolbar is
        // still flushed here.
        executeBindingsOn(this.mIncludeToolbar);
    }

    // dirty flags: bit 0 = full rebind pending
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
