/*
 * Shows an Order on a payment layout. setOrder stores it in the inherited field, sets dirty bit 1
 * and requests a rebind, while invalidateAll sets bit 2 for a full refresh. executeBindings takes
 * and clears the flags, reads the order's remarks, code and amounts, and formats the amounts with
 * MoneyFormatter and string resources. It then writes thirteen texts and two visibilities in one
 * block, and an empty system remark hides the divider and the sixPayLayout container.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.util.MoneyFormatter;
import com.pritera.android.microbusiness.view.SixPayVouchers2;

public class SixPayOrderBinding extends AbstractSixPayOrderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 16 to 22 are found by view id; slots 0 to 15 are placed by mapBindings without an id
     * entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Bit 1 marks a new order and bit 2 a full refresh. Starting at -1 marks everything dirty
     * until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final ScrollView scrollView;
    private final View dividerView;
    private final TextView payMoneyText;
    private final TextView payRemarkText2;
    private final TextView totalPriceText;
    private final TextView totalMoneyText;
    private final TextView discountAmountText;
    private final TextView orderCodeText;
    private final TextView createTimeText;
    private final LinearLayout sixPayLayout;

    static {
        sViewsWithIds.put(R.id.orderIdlayout, 16);
        sViewsWithIds.put(R.id.expressLayout, 17);
        sViewsWithIds.put(R.id.bos2_freight_Btn, 18);
        sViewsWithIds.put(R.id.order_detail_footerview_seller_remark, 19);
        sViewsWithIds.put(R.id.linearLayout, 20);
        sViewsWithIds.put(R.id.sixPayVouchers, 21);
        sViewsWithIds.put(R.id.orderCommitBtn, 22);
    }


    public SixPayOrderBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 23, sIncludes, sViewsWithIds));
    }

    private SixPayOrderBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Arguments follow the parent's parameter order, not the slot order: slot 7 becomes
        // edtExpress, slot 1 freightText and slot 12 sellerRemarkEdt.
        super(bindingComponent, view, 0, (EditText) objArr[7], (TextView) objArr[1], (TextView) objArr[18], (LinearLayout) objArr[17], (EditText) objArr[6], (LinearLayout) objArr[20], (Button) objArr[22], (TextView) objArr[19], (TextView) objArr[8], (LinearLayout) objArr[16], (EditText) objArr[12], (SixPayVouchers2) objArr[21], (TextView) objArr[10]);
        this.edtExpress.setTag(null);
        this.freightText.setTag(null);
        this.remarkEdt.setTag(null);
        this.scrollView = (ScrollView) objArr[0];
        this.scrollView.setTag(null);
        this.dividerView = (View) objArr[11];
        this.dividerView.setTag(null);
        this.payMoneyText = (TextView) objArr[13];
        this.payMoneyText.setTag(null);
        this.payRemarkText2 = (TextView) objArr[14];
        this.payRemarkText2.setTag(null);
        this.totalPriceText = (TextView) objArr[15];
        this.totalPriceText.setTag(null);
        this.totalMoneyText = (TextView) objArr[2];
        this.totalMoneyText.setTag(null);
        this.discountAmountText = (TextView) objArr[3];
        this.discountAmountText.setTag(null);
        this.orderCodeText = (TextView) objArr[4];
        this.orderCodeText.setTag(null);
        this.createTimeText = (TextView) objArr[5];
        this.createTimeText.setTag(null);
        this.sixPayLayout = (LinearLayout) objArr[9];
        this.sixPayLayout.setTag(null);
        this.sellerRemarkText.setTag(null);
        this.sellerRemarkEdt.setTag(null);
        this.payRemarkText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void setOrder(Order order) {
        this.order = order;
        synchronized (this) {
            // OR keeps a pending full-refresh bit, and the lock keeps executeBindings from
            // resetting the flags at the same moment.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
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

        Order order = this.order;
        String systemRemarks = null;
        boolean systemRemarksIsEmpty = false;
        String tvSellerRemarks = null;
        boolean tvSellerRemarkEmpty = false;
        String edtExpresss = null;
        boolean checkTextView = false;
        String createTime = null;
        String sellerRemark = null;
        String payRemarkTextString = null;
        double totalPrice = 0.0;
        String totalMoneyTextString = null;
        double discountAmount = 0.0;
        String tvDiscountAmountString = null;
        double freight = 0.0;
        String edtFreightText = null;
        String freightTextString = null;
        double actualMoney = 0.0;
        String strActualMoney = null;
        String actualMoneyFormat = null;
        String strTotalPrice = null;
        String totalPriceString = null;
        String payMoneyString = null;
        int sixPayLayoutVisibility = 0;
        String layoutFlag = null;
        // Both masks equal 3, so every block below runs when either setOrder or invalidateAll left
        // a bit pending.
        long bindingFlag = 3L & dirtyFlags;
        long bindingFlag2 = dirtyFlags & 3L;

        if (bindingFlag != 0L) {
            // With a null order the strings stay null and the amounts stay 0.0. Remarks then
            // become empty, the system-remark views are hidden and each amount shows 0.0
            // formatted.
            if (order != null) {
                systemRemarks = order.systemRemark;
                sellerRemark = order.remark;
                totalPrice = order.totalMoney;
                layoutFlag = order.code;
                discountAmount = order.discountAmount;
                payRemarkTextString = order.payRemark;
                freight = order.freight;
                tvSellerRemarks = order.sellerRemark;
                edtExpresss = order.express;
                actualMoney = order.paymoney;
                createTime = order.createTime;
            }

            // TextUtils.isEmpty treats null and "" alike, so both a missing and a blank system
            // remark count as empty.
            systemRemarksIsEmpty = TextUtils.isEmpty(systemRemarks);
            totalMoneyTextString = MoneyFormatter.formatMoney(totalPrice);
            tvDiscountAmountString = MoneyFormatter.formatMoney(discountAmount);
            edtFreightText = MoneyFormatter.formatMoney(freight);
            tvSellerRemarkEmpty = TextUtils.isEmpty(tvSellerRemarks);
            checkTextView = TextUtils.isEmpty(edtExpresss);
            strActualMoney = "" + actualMoney;
            actualMoneyFormat = MoneyFormatter.formatMoney(actualMoney);


            if ((bindingFlag2) != 0L) {
                // The bits OR'd from here on stay in the local copy. Every later check tests only
                // mask 3, so they do not change which views are written.
                if (systemRemarksIsEmpty) {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 128L;
                } else {
                    dirtyFlags |= 4L;
                    dirtyFlags |= 64L;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= (tvSellerRemarkEmpty ? 32 : 16);
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= (checkTextView ? 512 : 256);
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so an empty system remark hides both the
            // divider view and the sixPayLayout container.
            sixPayLayoutVisibility = systemRemarksIsEmpty ? 8 : 0;

            // Each formatted amount is substituted into a string resource: the total into
            // total_money_s, and the discount and freight into rmb_s.
            totalMoneyTextString = this.totalMoneyText.getResources().getString(R.string.total_money_s, totalMoneyTextString);
            tvDiscountAmountString = this.discountAmountText.getResources().getString(R.string.rmb_s, tvDiscountAmountString);
            freightTextString = this.freightText.getResources().getString(R.string.rmb_s, edtFreightText);
            // The paid amount takes two routes. Its plain double text, for example "12.5" for 12.5
            // or "100.0" for 100.0, goes through formatMoneyString and gets the rmb prefix for
            // payMoneyText. totalPriceText instead gets the rmb prefix on formatMoney of the
            // number.
            strTotalPrice = MoneyFormatter.formatMoneyString(strActualMoney);
            totalPriceString = this.totalPriceText.getResources().getString(R.string.rmb) + actualMoneyFormat;
            payMoneyString = this.payMoneyText.getResources().getString(R.string.rmb) + strTotalPrice;
        }
        long systemRemarkIsEmpty = 3L & dirtyFlags;
        if (systemRemarkIsEmpty != 0L) {
            // Values found empty are replaced by "", so null fields are written as empty strings.
            systemRemarks = systemRemarksIsEmpty ? "" : systemRemarks;
            tvSellerRemarks = tvSellerRemarkEmpty ? "" : tvSellerRemarks;
            edtExpresss = checkTextView ? "" : edtExpresss;
        } else {
            // Reached only when no bit in mask 3 is pending; these nulls are never written,
            // because the view block below is guarded by the same mask.
            tvSellerRemarks = null;
            systemRemarks = null;
            edtExpresss = null;
        }

        if (systemRemarkIsEmpty != 0L) {
            // The widget held in edtExpress receives the formatted freight, and remarkEdt receives
            // the order's express string.
            TextViewBindingAdapter.setText(this.edtExpress, edtFreightText);
            TextViewBindingAdapter.setText(this.freightText, freightTextString);
            TextViewBindingAdapter.setText(this.remarkEdt, edtExpresss);
            this.dividerView.setVisibility(sixPayLayoutVisibility);
            TextViewBindingAdapter.setText(this.payMoneyText, payMoneyString);
            TextViewBindingAdapter.setText(this.payRemarkText2, payRemarkTextString);
            TextViewBindingAdapter.setText(this.totalPriceText, totalPriceString);
            TextViewBindingAdapter.setText(this.totalMoneyText, totalMoneyTextString);
            TextViewBindingAdapter.setText(this.discountAmountText, tvDiscountAmountString);
            // The order code reaches this view through the local layoutFlag.
            TextViewBindingAdapter.setText(this.orderCodeText, layoutFlag);
            TextViewBindingAdapter.setText(this.createTimeText, createTime);
            this.sixPayLayout.setVisibility(sixPayLayoutVisibility);
            // Three remark sources land in different views. The order's remark goes to
            // sellerRemarkText, its sellerRemark (emptied when blank) to sellerRemarkEdt, and the
            // system remark to payRemarkText; payRemark went to payRemarkText2 above.
            TextViewBindingAdapter.setText(this.sellerRemarkText, sellerRemark);
            TextViewBindingAdapter.setText(this.sellerRemarkEdt, tvSellerRemarks);
            TextViewBindingAdapter.setText(this.payRemarkText, systemRemarks);

        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning bit 2 replaces any pending setOrder bit. Nothing is lost, because the next
            // pass rebinds everything from the current order.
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
