/*
 * Binds an Order to an order footer. It writes the total and discount amounts, formatted with
 * MoneyFormatter into resource strings, along with code, creation time, express, pre-ship remark
 * and remark text. It also computes two visibility values from whether preShipRemark and express
 * are empty. setOrder marks dirty bit 0x1, invalidateAll marks 0x2, and executeBindings handles
 * both under the 0x3 mask. It snapshots the flags under the same lock the setters use. No
 * observable fields are registered, so rebinds come from these calls rather than from field
 * observers.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.util.MoneyFormatter;

public class OrderFooterBindingImpl extends OrderFooterBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes. The four id-only views fill slots 10 to 13 of the 14-slot array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.orderIdlayout, 10);
        sViewsWithIds.put(R.id.preShipRemark, 11);
        sViewsWithIds.put(R.id.expressLayout, 12);
        sViewsWithIds.put(R.id.order_detail_footerview_seller_remark, 13);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final TextView totalMoneyView;
    private final TextView rmbView;
    private final TextView codeView;
    private final TextView createTimeView;
    private final RelativeLayout expressLayoutView;
    private final TextView preShipRemarkView2;
    private final TextView expressView;
    private final TextView remarkView2;

    public OrderFooterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 14 slots are 0 to 9 for tagged views and 10 to 13 for the id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private OrderFooterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 9 to 13 go to the base class. Of these, only slot 9 (remarkView) is a tagged view
        // that executeBindings writes.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (TextView) bindings[11]
            );
        // Slots 0 through 8 are tagged views held privately, and each has its tag cleared after
        // mapping.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalMoneyView = (TextView) bindings[1];
        this.totalMoneyView.setTag(null);
        this.rmbView = (TextView) bindings[2];
        this.rmbView.setTag(null);
        this.codeView = (TextView) bindings[3];
        this.codeView.setTag(null);
        this.createTimeView = (TextView) bindings[4];
        this.createTimeView.setTag(null);
        this.expressLayoutView = (RelativeLayout) bindings[5];
        this.expressLayoutView.setTag(null);
        this.preShipRemarkView2 = (TextView) bindings[6];
        this.preShipRemarkView2.setTag(null);
        this.expressView = (TextView) bindings[7];
        this.expressView.setTag(null);
        this.remarkView2 = (TextView) bindings[8];
        this.remarkView2.setTag(null);
        // Slot 9 belongs to the base class but is tagged too, so its tag is cleared here as well.
        this.remarkView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 mask, so it alone forces every view to be rewritten; the
                // constructor relies on this for the first pass.
                mDirtyFlags = 0x2L;
        }
            requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no included or observed bindings, only this binding's own flags decide whether
            // work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void setOrder(com.pritera.android.microbusiness.data.model.Order order) {
        // The order is stored before the bit is set under the lock. A pass that snapshots the bit
        // therefore also reads the new order.
        this.order = order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // property id of "order"
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so every notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under one lock, so a bit set by a concurrent setOrder
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String totalMoneyViewAndroidStringPlusReadOrderTotalMoneyFormatMoneyFormateAlipayView = null;
        String rmbViewAndroidStringPlusReadOrderDiscountPriceFormatMoneyFormateAlipayView = null;
        boolean expressLayoutViewAndroidBooleanIsEmptyOrderExpress = false;
        int expressLayoutViewAndroidVISIBLEIntegerInvisibleOrderExpress = 0;
        boolean preShipRemarkViewAndroidBooleanIsEmptyOrderPreShipRemark = false;
        String orderTotalMoneyFormatMoneyFormateAlipay = null;
        int preShipRemarkViewAndroidVISIBLEGone = 0;
        String orderDiscountPriceFormatMoneyFormateAlipay = null;
        String orderRemark = null;
        String orderPreShipRemark = null;
        String orderExpress = null;
        String orderCode = null;
        double orderTotalMoney = 0.0;
        double orderDiscountAmount = 0.0;
        com.pritera.android.microbusiness.data.model.Order order = this.order;
        String createTimeViewReadOrderCreateTime = null;

        // With a null order, the text values stay null and both amounts stay 0.0. The amounts are
        // still formatted, and both isEmpty tests are true.
        if ((dirtyFlags & 0x3L) != 0) {



                if (order != null) {
                    // read order.remark
                    orderRemark = order.remark;
                    // read order.totalMoney
                    orderTotalMoney = order.totalMoney;
                    // read order.code
                    orderCode = order.code;
                    // read order.discountAmount
                    orderDiscountAmount = order.discountAmount;
                    // read order.preShipRemark
                    orderPreShipRemark = order.preShipRemark;
                    // read order.express
                    orderExpress = order.express;
                    // read order.createTime
                    createTimeViewReadOrderCreateTime = order.createTime;
                }


                // The total and discount are formatted by the same MoneyFormatter.formatMoney call
                // before being placed into their resource strings.
                orderTotalMoneyFormatMoneyFormateAlipay = MoneyFormatter.formatMoney(orderTotalMoney);
                orderDiscountPriceFormatMoneyFormateAlipay = MoneyFormatter.formatMoney(orderDiscountAmount);
                // Example: preShipRemark "" gives true, which becomes View.GONE below; any
                // non-empty remark gives VISIBLE.
                preShipRemarkViewAndroidBooleanIsEmptyOrderPreShipRemark = TextUtils.isEmpty(orderPreShipRemark);
                // An empty express gives View.INVISIBLE below, which keeps the target view's space
                // instead of collapsing it.
                expressLayoutViewAndroidBooleanIsEmptyOrderExpress = TextUtils.isEmpty(orderExpress);
            if((dirtyFlags & 0x3L) != 0) {
                if(preShipRemarkViewAndroidBooleanIsEmptyOrderPreShipRemark) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(expressLayoutViewAndroidBooleanIsEmptyOrderExpress) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // The total goes into the total_money_s format string as its argument.
                totalMoneyViewAndroidStringPlusReadOrderTotalMoneyFormatMoneyFormateAlipayView = (this.totalMoneyView.getResources().getString(R.string.total_money_s, orderTotalMoneyFormatMoneyFormateAlipay));
                // The discount amount goes into the rmb_s format string.
                rmbViewAndroidStringPlusReadOrderDiscountPriceFormatMoneyFormateAlipayView = (this.rmbView.getResources().getString(R.string.rmb_s, orderDiscountPriceFormatMoneyFormateAlipay));
                // preShipRemark empty ? View.GONE : View.VISIBLE
                preShipRemarkViewAndroidVISIBLEGone = ((preShipRemarkViewAndroidBooleanIsEmptyOrderPreShipRemark) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // express empty ? View.INVISIBLE : View.VISIBLE
                expressLayoutViewAndroidVISIBLEIntegerInvisibleOrderExpress = ((expressLayoutViewAndroidBooleanIsEmptyOrderExpress) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Every view write is grouped here behind the same mask, after all values above have been
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalMoneyView, totalMoneyViewAndroidStringPlusReadOrderTotalMoneyFormatMoneyFormateAlipayView);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.rmbView, rmbViewAndroidStringPlusReadOrderDiscountPriceFormatMoneyFormateAlipayView);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.codeView, orderCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeView, createTimeViewReadOrderCreateTime);
            this.expressLayoutView.setVisibility(preShipRemarkViewAndroidVISIBLEGone);
            // The pre-ship remark text is written even when it is empty or null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.preShipRemarkView2, orderPreShipRemark);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.expressView, orderExpress);
            this.remarkView2.setVisibility(expressLayoutViewAndroidVISIBLEIntegerInvisibleOrderExpress);
            // remarkView (slot 9, owned by the base class) receives order.remark.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.remarkView, orderRemark);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
    flag mapping end*/
}
