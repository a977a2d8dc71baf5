/*
 * Fills an OrderListBinding from a layout whose root LinearLayout holds a RelativeLayout with an
 * included toolbar, plus a cancel text view, a frame and a list. Only the title is bound. setTitle
 * and invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings takes and
 * clears them under the lock. It then sets the toolbar text when either bit is up and flushes the
 * included binding. Because the constructor ends with invalidateAll, the first pass writes the
 * text whether or not a title was set.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;

public class OrderListBindingImpl extends OrderListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots: 0 is the root, 1 is the RelativeLayout that holds the include, 2 is
        // the toolbar binding, 3 is the cancel text, 4 is the frame and 5 is the list.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(
            1, 
            new String[] {"include_toolbar"},
            new int[] {2},
            new int[] {R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCancelOrder, 3);
        sViewsWithIds.put(R.id.framelayout, 4);
        sViewsWithIds.put(R.id.listView, 5);
    }
    // views
    private final LinearLayout mRootLayout;
    private final ShopCartTitleBinding mIncludeToolbar;

    public OrderListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private OrderListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ListView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mIncludeToolbar = (ShopCartTitleBinding) bindings[2];
        setContainedBinding(this.mIncludeToolbar);
        this.relativeLayout.setTag(null);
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
                // This assigns rather than ORs, so a title bit set earlier is dropped, but the 0x2
                // bit alone still makes executeBindings write the current mTitle.
                mDirtyFlags = 0x2L;
        }
        mIncludeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the super call passes 0, so nothing here
        // triggers a rebind.
        return false;
    }

    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mTitle = this.mTitle;

        if ((dirtyFlags & 0x3L) != 0) {

            this.mIncludeToolbar.setText(mTitle);
        }
        executeBindingsOn(this.mIncludeToolbar);
    }

    // dirty flags: bit 0 = title changed, bit 1 = full rebind pending
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
