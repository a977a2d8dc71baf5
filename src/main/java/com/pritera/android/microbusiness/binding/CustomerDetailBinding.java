/*
 * Finds the fifteen views of the customer detail layout and hands them to
 * CustomerDetailBaseBinding, with the SwipeRefreshLayout in slot 0 as the root. No values are
 * bound to views: executeBindings only clears the dirty flags. The class therefore works as a
 * typed view holder whose pending state is set by invalidateAll and cleared by the next pass.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.view.DetailsItemView;

public class CustomerDetailBinding extends CustomerDetailBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Resource ids map to slots 1 to 14. Slot 0, the root refresh layout, is found by its binding
     * tag instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.div_name, 1);
        sViewsWithIds.put(R.id.div_gender, 2);
        sViewsWithIds.put(R.id.div_bithday, 3);
        sViewsWithIds.put(R.id.div_phoneNum, 4);
        sViewsWithIds.put(R.id.et_address, 5);
        sViewsWithIds.put(R.id.div_returnRecord, 6);
        sViewsWithIds.put(R.id.div_doneOrder, 7);
        sViewsWithIds.put(R.id.et_remark, 8);
        sViewsWithIds.put(R.id.view6, 9);
        sViewsWithIds.put(R.id.div_traceStatus, 10);
        sViewsWithIds.put(R.id.div_customerStatus, 11);
        sViewsWithIds.put(R.id.div_customerSource, 12);
        sViewsWithIds.put(R.id.div_createTime, 13);
        sViewsWithIds.put(R.id.div_updateTime, 14);
    }
    /**
     * Set bits mean a rebind is pending. The initial -1 is replaced by 0x1 in the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = -1L;

    public CustomerDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private CustomerDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (DetailsItemView) bindings[3]
            , (DetailsItemView) bindings[13]
            , (DetailsItemView) bindings[12]
            , (DetailsItemView) bindings[11]
            , (DetailsItemView) bindings[7]
            , (DetailsItemView) bindings[2]
            , (DetailsItemView) bindings[1]
            , (DetailsItemView) bindings[4]
            , (DetailsItemView) bindings[6]
            , (DetailsItemView) bindings[10]
            , (DetailsItemView) bindings[14]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (View) bindings[9]
            , (SwipeRefreshLayout) bindings[0]
            );
        // Clears the binding tag on the root after mapBindings has used it.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the count passed up is 0), so no change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock and binds nothing, so hasPendingBindings turns false
        // after one pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, such as the 0x1 set by invalidateAll, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
