/*
 * Binds a customer total row whose four child views are found by id and handed to
 * TotalItemBindingBase as public fields. There are no variables: invalidateAll() sets flag 0x1,
 * and executeBindings() only takes and clears it. The views are never written here and are left
 * for callers to fill.
 */
package com.pritera.android.microbusiness.binding;

import android.view.View;

import com.pritera.android.microbusiness.R;

public class TotalItemBinding extends TotalItemBindingBase  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 4 of a five-entry array; slot 0 is the tagged root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.imgTop, 1);
        sViewsWithIds.put(R.id.tvTotalQuantity, 2);
        sViewsWithIds.put(R.id.tvCustomerName, 3);
        sViewsWithIds.put(R.id.tvTotalAmount, 4);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public TotalItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TotalItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the base's parameter order: tvCustomerName is slot 3, tvTotalAmount
        // slot 4 and tvTotalQuantity slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The layout root must be a RelativeLayout or this cast throws. Its tag is cleared before
        // the binding is linked to the root.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding has no variables, so executeBindings() only resets the flag.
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
