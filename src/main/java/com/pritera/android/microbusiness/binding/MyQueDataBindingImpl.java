/*
 * Maps the views of a pager layout into the fields of MyQueDataBinding and otherwise binds
 * nothing. There are no variables, and executeBindings only resets the dirty mask. The root
 * LinearLayout is held privately and its tag cleared, while the other five views are found by id.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.view.ProductViewPager;

public class MyQueDataBindingImpl extends MyQueDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 are located by id and slot 0 is the root, which gives the six slots passed
        // to mapBindings below.
        sViewsWithIds.put(R.id.pager, 1);
        sViewsWithIds.put(R.id.myQueLayout, 2);
        sViewsWithIds.put(R.id.myQueView, 3);
        sViewsWithIds.put(R.id.myDataLayout, 4);
        sViewsWithIds.put(R.id.myDataView, 5);
    }
    // views
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    public MyQueDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MyQueDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The layout pairs and their labels are taken from slots 4, 5, 2 and 3, and the pager from
        // slot 1, in the base constructor's order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[2]
            , (TextView) bindings[3]
            , (ProductViewPager) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings reports true until the first pass clears it.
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
            mDirtyFlags = 0;
        }
    }

}
