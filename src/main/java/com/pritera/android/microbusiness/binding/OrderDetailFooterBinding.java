/*
 * Binds an Order to the order-detail footer layout: amounts, code, creation time, express company
 * and remarks. The constructor collects 17 views through mapBindings, passes five of them to the
 * base binding, clears the binding tags of the others and calls invalidateAll. setOrder stores the
 * order and sets dirty bit 0x1 under the object lock. executeBindings snapshots and clears the
 * bits and, when 0x1 or 0x2 is set, recomputes every text and the express title visibility. No
 * listeners are set here.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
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

public class OrderDetailFooterBinding extends SixPayOrderBaseBinding  {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Layout ids of views located by id rather than by binding tag, mapped to slots 13 to 16 after
     * the tagged slots 0 to 12.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.orderIdlayout, 13);
        sViewsWithIds.put(R.id.expressLayout, 14);
        sViewsWithIds.put(R.id.order_detail_footerview_seller_remark, 15);
        sViewsWithIds.put(R.id.sixPayVouchers, 16);
    }

    // views
    private final LinearLayout rootLayout;
    private final TextView freightView;
    private final TextView paymoneyView;
    private final TextView payRemarkView;
    private final TextView payAmountView;
    private final TextView totalMoneyView;
    private final TextView discountView;
    private final TextView codeView;
    private final TextView createTimeView;
    private final TextView expressView;
    private final TextView expressTitleView;
    private final TextView sellerRemarkView;
    // bit 0x1: order changed, bit 0x2: full rebind
    private long mDirtyFlags = -1L;

    public OrderDetailFooterBinding(DataBindingComponent bindingComponent, View root) {
        // 17 is the size of the bindings array, covering slots 0 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private OrderDetailFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five slots go to the base class, and their order must match its constructor's parameter
        // order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[13]
            , (SixPayVouchers2) bindings[16]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.freightView = (TextView) bindings[1];
        this.freightView.setTag(null);
        this.paymoneyView = (TextView) bindings[10];
        this.paymoneyView.setTag(null);
        this.payRemarkView = (TextView) bindings[11];
        this.payRemarkView.setTag(null);
        this.payAmountView = (TextView) bindings[12];
        this.payAmountView.setTag(null);
        this.totalMoneyView = (TextView) bindings[2];
        this.totalMoneyView.setTag(null);
        this.discountView = (TextView) bindings[3];
        this.discountView.setTag(null);
        this.codeView = (TextView) bindings[4];
        this.codeView.setTag(null);
        this.createTimeView = (TextView) bindings[5];
        this.createTimeView.setTag(null);
        this.expressView = (TextView) bindings[6];
        this.expressView.setTag(null);
        this.expressTitleView = (TextView) bindings[7];
        this.expressTitleView.setTag(null);
        this.sellerRemarkView = (TextView) bindings[9];
        this.sellerRemarkView.setTag(null);
        // Clears the tag on the inherited remarkText view, which executeBindings fills with
        // order.remark.
        this.remarkText.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2 so the first pass fills every view even before setOrder is called.
        invalidateAll();
    }

    /**
     * Bit 0x1 triggers the same full recomputation as 0x2, because this class has no partial
     * update path.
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

    /**
     * The local field count is 0, so no field change can arrive.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears together under the lock, so a setOrder that arrives during binding
            // schedules a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pritera.android.microbusiness.data.model.Order order = this.order;
        java.lang.String totalMoneyS = null;
        java.lang.String orderCode = null;
        java.lang.String orderPayRemark = null;
        java.lang.String orderCreateTime = null;
        java.lang.String payAmountS = null;
        java.lang.String discountS = null;
        java.lang.String freightS = null;
        java.lang.String orderPaymoneyS = null;
        java.lang.String orderRemark = null;
        java.lang.String orderSellerRemark = null;
        java.lang.String orderExpress = null;
        int orderExpressEmptyInt4Vis = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                double orderTotalMoney = 0.0;
                double orderDiscountAmount = 0.0;
                double orderFreight = 0.0;
                double orderPaymoney = 0.0;

                // With a null order the strings stay null and the amounts stay 0.0. Money rows
                // then show formatted zeros, and the express title becomes INVISIBLE.
                if (order != null) {
                    orderRemark = order.remark;
                    orderTotalMoney = order.totalMoney;
                    orderCode = order.code;
                    orderDiscountAmount = order.discountAmount;
                    orderPayRemark = order.payRemark;
                    orderFreight = order.freight;
                    orderSellerRemark = order.sellerRemark;
                    orderExpress = order.express;
                    orderPaymoney = order.paymoney;
                    orderCreateTime = order.createTime;
                }

                java.lang.String totalMoneyText = MoneyFormatter.formatMoney(orderTotalMoney);
                java.lang.String discountText = MoneyFormatter.formatMoney(orderDiscountAmount);
                // Freight and paymoney go through string concatenation and then formatMoneyString;
                // for example, 8.0 first becomes "8.0". Total and discount are passed to
                // formatMoney as doubles.
                java.lang.String orderFreightF = "" + (orderFreight);
                boolean orderExpressEmpty = TextUtils.isEmpty(orderExpress);
                java.lang.String orderPaymoneyF = "" + (orderPaymoney);
        if((dirtyFlags & 0x3L) != 0) {
            if(orderExpressEmpty) {
                    dirtyFlags |= 0x8L;
            } else {
                    dirtyFlags |= 0x4L;
            }
        }

                // total_money_s and rmb_s are format strings that take the formatted amount; rmb
                // is a prefix concatenated in front.
                totalMoneyS = totalMoneyView.getResources().getString(R.string.total_money_s, totalMoneyText);
                payAmountS = payAmountView.getResources().getString(R.string.rmb) + totalMoneyText;
                discountS = discountView.getResources().getString(R.string.rmb_s, discountText);
                java.lang.String orderFreightS = MoneyFormatter.formatMoneyString(orderFreightF);
                // INVISIBLE keeps the title's space in the layout when there is no express value.
                orderExpressEmptyInt4Vis = orderExpressEmpty ? View.INVISIBLE : View.VISIBLE;
                java.lang.String orderPaymoneyText = MoneyFormatter.formatMoneyString(orderPaymoneyF);
                // A fixed literal label is followed by the formatted freight; unlike the other
                // rows, this label does not come from resources.
                freightS = "\u8fd0\u8d39\uff1a" + orderFreightS;
                orderPaymoneyS = paymoneyView.getResources().getString(R.string.rmb) + orderPaymoneyText;
        }
        // Every view is written on either bit, so an order change to null also clears the text
        // views to null.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.freightView, freightS);
            TextViewBindingAdapter.setText(this.paymoneyView, orderPaymoneyS);
            TextViewBindingAdapter.setText(this.payRemarkView, orderPayRemark);
            TextViewBindingAdapter.setText(this.payAmountView, payAmountS);
            TextViewBindingAdapter.setText(this.totalMoneyView, totalMoneyS);
            TextViewBindingAdapter.setText(this.discountView, discountS);
            TextViewBindingAdapter.setText(this.codeView, orderCode);
            TextViewBindingAdapter.setText(this.createTimeView, orderCreateTime);
            TextViewBindingAdapter.setText(this.expressView, orderExpress);
            this.expressTitleView.setVisibility(orderExpressEmptyInt4Vis);
            TextViewBindingAdapter.setText(this.sellerRemarkView, orderSellerRemark);
            TextViewBindingAdapter.setText(this.remarkText, orderRemark);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any pending 0x1. 0x2 alone passes the 0x3 mask, so the next pass still
            // rebinds all views.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The -1 initial value makes this true before the constructor's invalidateAll, and 0x2
        // keeps it true until the first executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
