/*
 * Holds the eleven views of an order-detail layout for AbstractOrderDetailBinding without binding
 * any data to them. mapBindings fills eleven slots: slot 0 is the root LinearLayout and slots 1 to
 * 10 are the views listed by id. The constructor passes these to the parent in its parameter
 * order, and executeBindings only consumes the dirty flag.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;

public class OrderDetailBinding5 extends AbstractOrderDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tvFreight, 1);
        sViewsWithIds.put(R.id.tvTotalMoney, 2);
        sViewsWithIds.put(R.id.tvDiscountAmount, 3);
        sViewsWithIds.put(R.id.llExpress, 4);
        sViewsWithIds.put(R.id.tvExpress, 5);
        sViewsWithIds.put(R.id.tvRemark, 6);
        sViewsWithIds.put(R.id.llSellerRemark, 7);
        sViewsWithIds.put(R.id.tvSellerRemark, 8);
        sViewsWithIds.put(R.id.tvPayMoney, 9);
        sViewsWithIds.put(R.id.tvPayRemark, 10);
    }


    public OrderDetailBinding5(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    private OrderDetailBinding5(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots are reordered for the parent. For example, slot 2 (tvTotalMoney) goes last, into
        // totalMoneyText, and slot 4 (llExpress) goes first, into expressLayout.
        super(bindingComponent, view, 0, (LinearLayout) objArr[4], (LinearLayout) objArr[7], (LinearLayout) objArr[0], (TextView) objArr[3], (TextView) objArr[5], (TextView) objArr[1], (TextView) objArr[9], (TextView) objArr[10], (TextView) objArr[6], (TextView) objArr[8], (TextView) objArr[2]);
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
        // The flags are taken and reset under the lock, but no view is touched, so a pass only
        // makes hasPendingBindings return false.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value marks a pending pass; the constructor's call here replaces the
            // initial -1.
            this.mDirtyFlags = 1;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

}
