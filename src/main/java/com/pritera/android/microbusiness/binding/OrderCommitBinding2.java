/*
 * Fills an order-commit layout from an Order. The express, seller remark, code and creation time
 * are copied as strings, and the discount amount is formatted as money inside the rmb_s string
 * resource. mapBindings finds thirteen views; the constructor hands nine to the parent and keeps
 * four for itself, then invalidateAll schedules the first pass. executeBindings reads the
 * inherited order field and writes all five texts whenever a bit in mask 3 is pending.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.util.MoneyFormatter;

public class OrderCommitBinding2 extends AbstractOrderCommitBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 12 are found by view id; slots 0 to 5 are placed by mapBindings without an id
     * entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView payMoneyText;
    private final TextView orderCodeText;
    private final TextView orderCreateTimeText;

    static {
        sViewsWithIds.put(R.id.expressFeeEdt, 6);
        sViewsWithIds.put(R.id.totalPrice, 7);
        sViewsWithIds.put(R.id.orderIdlayout, 8);
        sViewsWithIds.put(R.id.llExpress, 9);
        sViewsWithIds.put(R.id.order_detail_footerview_seller_remark, 10);
        sViewsWithIds.put(R.id.sellerRemarksEdt, 11);
        sViewsWithIds.put(R.id.orderCommitBtn, 12);
    }


    public OrderCommitBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 13, sIncludes, sViewsWithIds));
    }

    private OrderCommitBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot order matters here. For example, slot 10, the seller-remark footer view, becomes
        // the parent's tvExpress, and slot 5 becomes tvSellerRemark.
        super(bindingComponent, view, 0, (EditText) objArr[4], (EditText) objArr[6], (LinearLayout) objArr[9], (Button) objArr[12], (TextView) objArr[10], (TextView) objArr[5], (LinearLayout) objArr[8], (EditText) objArr[11], (TextView) objArr[7]);

        this.edtExpress.setTag(null);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.payMoneyText = (TextView) objArr[1];
        this.payMoneyText.setTag(null);
        this.orderCodeText = (TextView) objArr[2];
        this.orderCodeText.setTag(null);
        this.orderCreateTimeText = (TextView) objArr[3];
        this.orderCreateTimeText.setTag(null);
        this.tvSellerRemark.setTag(null);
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
            this.mDirtyFlags = 0L;
        }

        /*
         * 订单详情
         */
        Order order = this.order;
        String edtExpresss = null;
        String tvSellerRemarks = null;
        double paymoney = 0.0;
        String orderCode = null;
        String createTime = null;
        String paymoneyFormat = null;
        // invalidateAll leaves the flags at 2, so 2 & 3 = 2 and the first pass binds. With no
        // pending bits, the texts keep their last values.
        long bindingFlag = 3L & dirtyFlags;

        if (bindingFlag != 0L) {
            // A null order leaves every string null and the amount at 0.0. The texts are then
            // cleared, and the payment line shows 0.0 formatted into the currency string.
            if (order != null) {
                tvSellerRemarks = order.remark;
                orderCode = order.code;
                paymoney = order.discountAmount;
                edtExpresss = order.express;
                createTime = order.createTime;
            }
            paymoneyFormat = MoneyFormatter.formatMoney(paymoney);
            // Formatting takes two steps: MoneyFormatter produces the number text, which is then
            // substituted into rmb_s, read from payMoneyText's resources.
            paymoneyFormat = this.payMoneyText.getResources().getString(R.string.rmb_s, paymoneyFormat);
        }

        if (bindingFlag != 0L) {
            TextViewBindingAdapter.setText(this.edtExpress, edtExpresss);
            TextViewBindingAdapter.setText(this.payMoneyText, paymoneyFormat);
            TextViewBindingAdapter.setText(this.orderCodeText, orderCode);
            TextViewBindingAdapter.setText(this.orderCreateTimeText, createTime);
            TextViewBindingAdapter.setText(this.tvSellerRemark, tvSellerRemarks);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 replaces any pending state, and since 2 falls within mask 3 the next pass
            // still rewrites every text.
            this.mDirtyFlags = 2L;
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
