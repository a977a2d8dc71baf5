/*
 * Fills an order detail screen from an Order: code, creation time, remarks, express number and
 * money amounts formatted through MoneyFormatter and string resources. setOrder sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings snapshots and clears the flags under a lock, reads
 * every field when either bit is set, builds the display strings, and writes them into the views.
 * An empty system remark hides the divider and the express layout together. Views known only by id
 * go to the superclass, while the views that receive values are held here or in superclass fields.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.util.MoneyFormatter;

public class OrderDetailBindingImpl2 extends AbstractSixPayOrderDetailBinding {

    /**
     * No included layouts. sViewsWithIds maps sixteen ids to slots 15–30, after the tagged views
     * in slots 0–14.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.orderIdlayout, 15);
        sViewsWithIds.put(R.id.llExpress, 16);
        sViewsWithIds.put(R.id.llExpress_child, 17);
        sViewsWithIds.put(R.id.expressStartLayout, 18);
        sViewsWithIds.put(R.id.startTip, 19);
        sViewsWithIds.put(R.id.expressStartScan, 20);
        sViewsWithIds.put(R.id.expressStartEdt, 21);
        sViewsWithIds.put(R.id.expressEndLayout, 22);
        sViewsWithIds.put(R.id.expressEndTip, 23);
        sViewsWithIds.put(R.id.expressEndScan, 24);
        sViewsWithIds.put(R.id.expressEndEdt, 25);
        sViewsWithIds.put(R.id.order_detail_footerview_seller_remark, 26);
        sViewsWithIds.put(R.id.llPay, 27);
        sViewsWithIds.put(R.id.textView6, 28);
        sViewsWithIds.put(R.id.sixPayVouchers, 29);
        sViewsWithIds.put(R.id.orderCommitBtn, 30);
    }

    /**
     * Bit 0x1 comes from setOrder and 0x2 from invalidateAll. The binding pass acts when either is
     * present (mask 0x3).
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView freightText;
    private final android.view.View divider;
    private final android.widget.TextView paymoneyText;
    private final android.widget.TextView payRemarkText;
    private final android.widget.TextView totalPayText;
    private final android.widget.TextView totalMoneyText;
    private final android.widget.TextView discountText2;
    private final android.widget.TextView codeText;
    private final android.widget.TextView createTimeText;
    private final android.widget.LinearLayout expressLayout;
    private final android.widget.TextView systemRemarkText;

    public OrderDetailBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private OrderDetailBindingImpl2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the superclass constructor declares its parameters, not in
        // slot order, so each index must match the view type it is cast to.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[6]
                , (android.widget.EditText) bindings[25]
                , (android.widget.RelativeLayout) bindings[22]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.TextView) bindings[23]
                , (android.widget.EditText) bindings[21]
                , (android.widget.RelativeLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.Button) bindings[30]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[7]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.EditText) bindings[11]
                , (com.pritera.android.microbusiness.view.SixPayVouchers2) bindings[29]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[28]
        );
        // expressEdt, payRemarkLabel and sellerRemarkEdt are superclass fields set by the call
        // above, so their tags are cleared after it.
        this.expressEdt.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.freightText = (android.widget.TextView) bindings[1];
        this.freightText.setTag(null);
        this.divider = (android.view.View) bindings[10];
        this.divider.setTag(null);
        this.paymoneyText = (android.widget.TextView) bindings[12];
        this.paymoneyText.setTag(null);
        this.payRemarkText = (android.widget.TextView) bindings[13];
        this.payRemarkText.setTag(null);
        this.totalPayText = (android.widget.TextView) bindings[14];
        this.totalPayText.setTag(null);
        this.totalMoneyText = (android.widget.TextView) bindings[2];
        this.totalMoneyText.setTag(null);
        this.discountText2 = (android.widget.TextView) bindings[3];
        this.discountText2.setTag(null);
        this.codeText = (android.widget.TextView) bindings[4];
        this.codeText.setTag(null);
        this.createTimeText = (android.widget.TextView) bindings[5];
        this.createTimeText.setTag(null);
        this.expressLayout = (android.widget.LinearLayout) bindings[8];
        this.expressLayout.setTag(null);
        this.systemRemarkText = (android.widget.TextView) bindings[9];
        this.systemRemarkText.setTag(null);
        this.payRemarkLabel.setTag(null);
        this.sellerRemarkEdt.setTag(null);
        setRootTag(root);
        // Starts with bit 0x2 so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void setOrder(Order Order) {
        // Stored before the bit is raised, so whichever pass sees 0x1 reads this order.
        this.order = Order;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so editing an Order in place shows nothing until
        // setOrder or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps a setOrder made during this pass for the
            // next pass.
            mDirtyFlags = 0;
        }
        // 字段是否为空的标志位
        boolean orderSystemRemarkEmpty = false;
        java.lang.String totalMoneyValue = null;
        java.lang.String orderCode = null;
        java.lang.String orderSellerRemark = null;
        java.lang.String discountValue = null;
        java.lang.String orderCreateTime = null;
        java.lang.String orderRemark = null;
        java.lang.String totalPayValue = null;
        java.lang.String orderExpress = null;
        java.lang.String paymoneyValue = null;
        java.lang.String freightValue = null;
        java.lang.String orderPayRemark = null;
        java.lang.String orderSystemRemark = null;
        int expressViewVisibility = 0;
        // The local shadows the field so the whole pass uses one order even if setOrder runs
        // meanwhile.
        com.pritera.android.microbusiness.data.model.Order order = this.order;
        // 实际数值
        double orderTotalMoney = 0.0;
        double orderDiscountAmount = 0.0;
        double orderFreight = 0.0;
        double orderPaymoney = 0.0;
        // 格式化后的数值
        java.lang.String totalMoneyText = null;
        java.lang.String discountText = null;
        // These locals, like paymoneyText, shadow the view fields of the same name, so in this
        // method the views are reached only through this.
        java.lang.String freightText = null;
        java.lang.String paymoneyText = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null order the strings stay null and the amounts 0.0, so the money texts are
            // built from zero and the system remark counts as empty.
            if (order != null) {
                // read order.systemRemark
                orderSystemRemark = order.systemRemark;
                // read order.remark
                orderRemark = order.remark;
                // read order.totalMoney
                orderTotalMoney = order.totalMoney;
                // read order.code
                orderCode = order.code;
                // read order.discountAmount
                orderDiscountAmount = order.discountAmount;
                // read order.payRemark
                orderPayRemark = order.payRemark;
                // read order.freight
                orderFreight = order.freight;
                // read order.sellerRemark
                orderSellerRemark = order.sellerRemark;
                // read order.express
                orderExpress = order.express;
                // read order.paymoney
                orderPaymoney = order.paymoney;
                // read order.createTime
                orderCreateTime = order.createTime;
            }

            // read TextUtils.isEmpty(order.systemRemark)
            orderSystemRemarkEmpty = android.text.TextUtils.isEmpty(orderSystemRemark);
            // read MoneyFormatter.formatMoney(order.totalMoney)
            totalMoneyValue = MoneyFormatter.formatMoney(orderTotalMoney);
            // read MoneyFormatter.formatMoney(order.discountAmount)
            discountValue = MoneyFormatter.formatMoney(orderDiscountAmount);
            // read MoneyFormatter.formatFreight(order.freight)
            freightValue = MoneyFormatter.formatMoney(orderFreight);
            // read MoneyFormatter.formatMoney(order.paymoney)
            paymoneyValue = MoneyFormatter.formatMoney(orderPaymoney);

            // read "" + order.paymoney
            paymoneyText = "" + orderPaymoney;

            if ((dirtyFlags & 0x3L) != 0) {
                if (orderSystemRemarkEmpty) {
                    dirtyFlags = dirtyFlags | 0x8L;
                    dirtyFlags = dirtyFlags | 0x20L;
                } else {
                    dirtyFlags = dirtyFlags | 0x4L;
                    dirtyFlags = dirtyFlags | 0x10L;
                }
            }

            // 通过是否为空，控制控件的展示
            // read TextUtils.isEmpty(order.systemRemark) ? View.GONE : View.VISIBLE
            expressViewVisibility = orderSystemRemarkEmpty?View.GONE:View.VISIBLE;
            // read TextUtils.isEmpty(order.systemRemark) ? "" : order.systemRemark
            orderSystemRemark = orderSystemRemarkEmpty?"":orderSystemRemark;

            // read @string/total_money_s(MoneyFormatter.formatMoney(order.totalMoney))
            totalMoneyText = this.totalMoneyText.getResources().getString(R.string.total_money_s, totalMoneyValue);
            // read @string/rmb_s(MoneyFormatter.formatMoney(order.discountAmount))
            discountText = this.discountText2.getResources().getString(R.string.rmb_s, discountValue);
            // read @string/rmb_s(MoneyFormatter.formatFreight(order.freight))
            freightText = this.freightText.getResources().getString(R.string.rmb_s, freightValue);
            // read MoneyFormatter.formatMoneyString("" + order.paymoney)
            paymoneyText = MoneyFormatter.formatMoneyString(paymoneyText);

            // 获取常量与具体数值组合，
            // read @string/rmb + MoneyFormatter.formatMoney(order.paymoney)
            totalPayValue = this.totalPayText.getResources().getString(R.string.rmb) + paymoneyValue;
            // paymoneyValue is reused: totalPayValue must take its formatMoney result first, then
            // it becomes the rmb prefix plus formatMoneyString of the plain double text. For
            // example, paymoney 12.5 gives "12.5" and 100.0 gives "100.0" before
            // formatMoneyString.
            paymoneyValue = this.paymoneyText.getResources().getString(R.string.rmb) + paymoneyText;
        }

        // Views are written only when 0x1 or 0x2 was set; otherwise they keep the text from the
        // last pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // 将格式化后的数值赋给控件
            android.databinding.adapters.TextViewBindingAdapter.setText(this.expressEdt, orderExpress);
            // The unqualified freightText is the local string, the rmb_s resource filled with the
            // formatted freight.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.freightText, freightText);
            // 是否显示分割线
            this.divider.setVisibility(expressViewVisibility);
            // Shows the value built from formatMoneyString, while totalPayText gets the one built
            // from formatMoney.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.paymoneyText, paymoneyValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payRemarkText, orderPayRemark);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalPayText, totalPayValue);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalMoneyText, totalMoneyText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountText2, discountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, orderCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeText, orderCreateTime);
            // 是否显示系统备注
            this.expressLayout.setVisibility(expressViewVisibility);
            // Gets "" rather than null when the remark is empty, while the express layout is GONE.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.systemRemarkText, orderSystemRemark);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payRemarkLabel, orderRemark);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sellerRemarkEdt, orderSellerRemark);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment replaces a pending 0x1, and 0x2 alone still passes the 0x3 mask, so
            // everything is rebound.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings takes the snapshot and clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
