/*
 * Binds an Order's total, discount, code, creation time and two remarks to a simplified
 * order-detail layout. The constructor collects 9 views through mapBindings, hands three of them
 * to OrderDetailBaseBinding, clears the tags of the tagged ones and calls invalidateAll. setOrder
 * sets dirty bit 0x1 and requests a rebind. executeBindings recomputes and writes all six texts
 * whenever bit 0x1 or 0x2 is pending.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.util.MoneyFormatter;

public class OrderDetailSimpleBinding extends OrderDetailBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 7 and 8 are found by layout id; slots 0 to 6 come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.orderIdlayout, 7);
        sViewsWithIds.put(R.id.order_detail_footerview_seller_remark, 8);
    }

    // views
    private final LinearLayout rootLayout;
    private final TextView totalMoneyView;
    private final TextView discountView;
    private final TextView codeView;
    private final TextView createTimeView;
    private final TextView sellerRemarkView;
    // bit 0x1: order changed, bit 0x2: full rebind
    private long mDirtyFlags = -1L;

    public OrderDetailSimpleBinding(DataBindingComponent bindingComponent, View root) {
        // 9 is the size of the bindings array, covering slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private OrderDetailSimpleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes the base remarkView, which executeBindings fills with order.remark; slots
        // 7 and 8 are the views located by id.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (LinearLayout) bindings[7]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalMoneyView = (TextView) bindings[1];
        this.totalMoneyView.setTag(null);
        this.discountView = (TextView) bindings[2];
        this.discountView.setTag(null);
        this.codeView = (TextView) bindings[3];
        this.codeView.setTag(null);
        this.createTimeView = (TextView) bindings[4];
        this.createTimeView.setTag(null);
        this.sellerRemarkView = (TextView) bindings[6];
        this.sellerRemarkView.setTag(null);
        // Of the three base views, only remarkView has its tag cleared; the other two came from
        // sViewsWithIds.
        this.remarkView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass fills every text even if setOrder is never called.
        invalidateAll();
    }

    /**
     * Any new order, null included, rebinds all six texts on the next pass.
     */
    @Override
    public void setOrder(Order order) {
        this.order = order;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // property id of "order"
        notifyPropertyChanged(6);
        super.requestRebind();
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
            // Snapshots and clears together, so a setOrder that arrives mid-pass is kept for the
            // next one.
            mDirtyFlags = 0;
        }
        java.lang.String orderCreateTime = null;
        java.lang.String orderSellerRemark = null;
        java.lang.String orderCode = null;
        java.lang.String orderRemark = null;
        com.pritera.android.microbusiness.data.model.Order order = this.order;
        java.lang.String totalMoneyS = null;
        java.lang.String discountSS = null;

        if ((dirtyFlags & 0x3L) != 0) {
                double orderTotalMoney = 0.0;
                double orderDiscountAmount = 0.0;

                // With a null order the four strings stay null, which clears those TextViews, and
                // both amounts are formatted from 0.0.
                if (order != null) {
                    orderRemark = order.remark;
                    orderTotalMoney = order.totalMoney;
                    orderCode = order.code;
                    orderDiscountAmount = order.discountAmount;
                    orderSellerRemark = order.sellerRemark;
                    orderCreateTime = order.createTime;
                }

                java.lang.String totalMoneyText = MoneyFormatter.formatMoney(orderTotalMoney);
                java.lang.String discountText = MoneyFormatter.formatMoney(orderDiscountAmount);
                // The view's Resources supply the format strings total_money_s and rmb_s, each
                // given the already formatted amount.
                totalMoneyS = totalMoneyView.getResources().getString(R.string.total_money_s, totalMoneyText);
                discountSS = discountView.getResources().getString(R.string.rmb_s, discountText);
        }
        // Uses the same 0x3 mask as above, so views are written only when their values were just
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.totalMoneyView, totalMoneyS);
            TextViewBindingAdapter.setText(this.discountView, discountSS);
            TextViewBindingAdapter.setText(this.codeView, orderCode);
            TextViewBindingAdapter.setText(this.createTimeView, orderCreateTime);
            TextViewBindingAdapter.setText(this.sellerRemarkView, orderSellerRemark);
            TextViewBindingAdapter.setText(this.remarkView, orderRemark);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending 0x1. 0x2 also passes the 0x3 mask, so the next pass still
            // writes everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because
            // invalidateAll leaves 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
