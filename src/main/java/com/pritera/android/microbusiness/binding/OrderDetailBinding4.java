/*
 * Fills the order detail footer from one Order. Money amounts are formatted into resource strings,
 * text fields are copied to their views, and three sections are shown or hidden depending on
 * whether a remark or express value is empty. setOrder marks bit 1 and invalidateAll marks bit 2.
 * executeBindings treats either bit as a reason to recompute and rewrite every view, because it
 * checks a single mask (3). Some views are passed to the superclass constructor and used here
 * through inherited fields.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.util.MoneyFormatter;
import com.pritera.android.microbusiness.view.SixPayVouchers2;

// Order的model绑定
public class OrderDetailBinding4 extends OrderVouchersBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final TextView freightText;
    private final LinearLayout systemRemarkLayout;
    private final View divider;
    private final TextView systemRemarkText;
    private final TextView paymoneyText;
    private final TextView payRemarkText;
    private final TextView discountText;
    private final TextView totalMoneyText;
    private final TextView discountAmountText;
    private final TextView preShipRemarkText;
    private final TextView createTimeText;
    private final LinearLayout expressLayout2;
    private final TextView expressText;
    private final TextView codeText;
    private final TextView expressFooterLayout;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // These views are found by id rather than by binding tag and fill slots 18 to 21 of the
        // 22-slot array; they all go to the superclass constructor.
        sViewsWithIds.put(R.id.orderIdlayout, 18);
        sViewsWithIds.put(R.id.expressLayout, 19);
        sViewsWithIds.put(R.id.order_detail_footerview_seller_remark, 20);
        sViewsWithIds.put(R.id.sixPayVouchers, 21);
    }

    public OrderDetailBinding4(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 22, sIncludes, sViewsWithIds));
    }

    private OrderDetailBinding4(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass arguments come from slots 19, 20, 10, 18, 21 and 12, in the order the
        // superclass constructor takes them; the remaining slots are kept as fields of this class.
        super(bindingComponent, view, 0, (LinearLayout) bindings[19], (TextView) bindings[20], (TextView) bindings[10], (LinearLayout) bindings[18], (SixPayVouchers2) bindings[21], (TextView) bindings[12]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.freightText = (TextView) bindings[1];
        this.freightText.setTag(null);
        this.systemRemarkLayout = (LinearLayout) bindings[11];
        this.systemRemarkLayout.setTag(null);
        this.divider = (View) bindings[13];
        this.divider.setTag(null);
        this.systemRemarkText = (TextView) bindings[14];
        this.systemRemarkText.setTag(null);
        this.paymoneyText = (TextView) bindings[15];
        this.paymoneyText.setTag(null);
        this.payRemarkText = (TextView) bindings[16];
        this.payRemarkText.setTag(null);
        this.discountText = (TextView) bindings[17];
        this.discountText.setTag(null);
        this.totalMoneyText = (TextView) bindings[2];
        this.totalMoneyText.setTag(null);
        this.discountAmountText = (TextView) bindings[3];
        this.discountAmountText.setTag(null);
        this.preShipRemarkText = (TextView) bindings[4];
        this.preShipRemarkText.setTag(null);
        this.createTimeText = (TextView) bindings[5];
        this.createTimeText.setTag(null);
        this.expressLayout2 = (LinearLayout) bindings[6];
        this.expressLayout2.setTag(null);
        this.expressText = (TextView) bindings[7];
        this.expressText.setTag(null);
        this.codeText = (TextView) bindings[8];
        this.codeText.setTag(null);
        this.expressFooterLayout = (TextView) bindings[9];
        this.expressFooterLayout.setTag(null);
        this.remarkView.setTag(null);
        this.totalMoneyView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    // 设置model
    @Override
    public void setOrder(Order order) {
        this.order = order;
        synchronized (this) {
            // Bit 1 is the order, and invalidateAll uses bit 2; either one matches mask 3 in
            // executeBindings.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits; bit 2 alone already triggers a full rewrite.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String systemRemark = null;
        String sellerRemark = null;
        String code = null;
        String remark = null;
        String payRemark = null;
        String createTime = null;
        String express = null;
        String preShipRemark = null;
        String freightTitle = null;
        String discountAmount = null;
        String totalMoneyTitle = null;
        String discountTextStr = null;
        String paymoneyStr = null;
        int systemRemarkLayoutVisibility = 0;
        int expressLayout2Visibility = 0;
        int expressFooterLayoutVisibility = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Order order = this.order;
        // Mask 3 covers both bits, so any change rewrites every view; there is no per-field
        // tracking.
        if ((dirtyFlags & 3) != 0) {
            double totalMoney = 0.0;
            double discountAmountValue = 0.0;
            double freight = 0.0;
            double paymoney = 0.0;
            // With a null order, every string stays null and every amount stays 0.0. The texts are
            // then cleared, the money rows show the formatted zero, and the three optional
            // sections are hidden because their source strings are empty.
            if (order != null) {
                systemRemark = order.systemRemark;
                remark = order.remark;
                totalMoney = order.totalMoney;
                code = order.code;
                discountAmountValue = order.discountAmount;
                preShipRemark = order.preShipRemark;
                payRemark = order.payRemark;
                freight = order.freight;
                sellerRemark = order.sellerRemark;
                express = order.express;
                paymoney = order.paymoney;
                createTime = order.createTime;
            }
            boolean isSystemRemarkEmpty = TextUtils.isEmpty(systemRemark);
            String moneyTotalMoney = MoneyFormatter.formatMoney(totalMoney);
            String moneyDiscountAmount = MoneyFormatter.formatMoney(discountAmountValue);
            boolean isPreShipRemarkEmpty = TextUtils.isEmpty(preShipRemark);
            String freightValue = MoneyFormatter.formatMoney(freight);
            boolean isExpressEmpty = TextUtils.isEmpty(express);
            // paymoney is used twice. String.valueOf gives its plain decimal text (12.5 becomes
            // "12.5") for formatMoneyString, while formatMoney formats the double directly for
            // discountText.
            String paymoneyValue = String.valueOf(paymoney);
            String originPay = MoneyFormatter.formatMoney(paymoney);
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= isSystemRemarkEmpty ? 32 : 16;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= isPreShipRemarkEmpty ? 128 : 64;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= isExpressEmpty ? 8 : 4;
            }
            // Visibility rules: an empty systemRemark hides systemRemarkLayout and divider (GONE,
            // 8), and an empty preShipRemark hides expressLayout2 (GONE). An empty express makes
            // expressFooterLayout INVISIBLE (4), so it keeps its space.
            systemRemarkLayoutVisibility = isSystemRemarkEmpty ? 8 : 0;
            // total_money_s and rmb_s are format strings that take the already formatted amount as
            // their argument.
            totalMoneyTitle = this.totalMoneyText.getResources().getString(R.string.total_money_s, moneyTotalMoney);
            discountAmount = this.discountAmountText.getResources().getString(R.string.rmb_s, moneyDiscountAmount);
            expressLayout2Visibility = isPreShipRemarkEmpty ? 8 : 0;
            freightTitle = this.freightText.getResources().getString(R.string.rmb_s, freightValue);
            expressFooterLayoutVisibility = isExpressEmpty ? 4 : 0;
            String formattedPaymoney = MoneyFormatter.formatMoneyString(paymoneyValue);
            // These two rows join the rmb string and the amount by concatenation. Both show
            // paymoney: discountText through formatMoney and paymoneyText through
            // formatMoneyString.
            discountTextStr = this.discountText.getResources().getString(R.string.rmb) + originPay;
            paymoneyStr = this.paymoneyText.getResources().getString(R.string.rmb) + formattedPaymoney;
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.freightText, freightTitle);
            this.systemRemarkLayout.setVisibility(systemRemarkLayoutVisibility);
            this.divider.setVisibility(systemRemarkLayoutVisibility);
            // systemRemarkText shows sellerRemark. Further down, preShipRemarkText shows the order
            // code, expressText shows preShipRemark, codeText shows express and totalMoneyView
            // shows systemRemark.
            TextViewBindingAdapter.setText(this.systemRemarkText, sellerRemark);
            TextViewBindingAdapter.setText(this.paymoneyText, paymoneyStr);
            TextViewBindingAdapter.setText(this.payRemarkText, payRemark);
            TextViewBindingAdapter.setText(this.discountText, discountTextStr);
            TextViewBindingAdapter.setText(this.totalMoneyText, totalMoneyTitle);
            TextViewBindingAdapter.setText(this.discountAmountText, discountAmount);
            TextViewBindingAdapter.setText(this.preShipRemarkText, code);
            TextViewBindingAdapter.setText(this.createTimeText, createTime);
            this.expressLayout2.setVisibility(expressLayout2Visibility);
            TextViewBindingAdapter.setText(this.expressText, preShipRemark);
            TextViewBindingAdapter.setText(this.codeText, express);
            this.expressFooterLayout.setVisibility(expressFooterLayoutVisibility);
            TextViewBindingAdapter.setText(this.remarkView, remark);
            TextViewBindingAdapter.setText(this.totalMoneyView, systemRemark);
        }
    }

}
