/*
 * Holds the ten views of an order-payment layout. Slot 0 is the root LinearLayout, kept privately,
 * and slots 1 to 9, found by view id, go to AbstractOrderPayBinding. No model is bound, so
 * executeBindings only clears the pending flag that invalidateAll sets during construction.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;

public class OrderPayBinding extends AbstractOrderPayBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDiscountAmount, 1);
        sViewsWithIds.put(R.id.llExpress, 2);
        sViewsWithIds.put(R.id.edtExpress, 3);
        sViewsWithIds.put(R.id.edtFreight, 4);
        sViewsWithIds.put(R.id.edtRemark, 5);
        sViewsWithIds.put(R.id.llSellerRemark, 6);
        sViewsWithIds.put(R.id.tvSellerRemark, 7);
        sViewsWithIds.put(R.id.tvPayMoney, 8);
        sViewsWithIds.put(R.id.edtPayRemark, 9);
    }

    public OrderPayBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private OrderPayBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The parent's parameter order differs from the slot order: slot 9, edtPayRemark, is the
        // third argument and slot 5, edtRemark, is the fourth. Each cast must match the view type
        // in the layout, or construction throws.
        super(bindingComponent, view, 0, (EditText) bindings[3], (EditText) bindings[4], (EditText) bindings[9], (EditText) bindings[5], (LinearLayout) bindings[2], (LinearLayout) bindings[6], (TextView) bindings[1], (TextView) bindings[8], (TextView) bindings[7]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Resetting to 0 is the whole effect of a pass; afterwards hasPendingBindings returns
            // false until invalidateAll runs again.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only a non-zero value matters here; 1 replaces the -1 set at field initialisation.
            this.mDirtyFlags = 1L;
        }

        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }
}
