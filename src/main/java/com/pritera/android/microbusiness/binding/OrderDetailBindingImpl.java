/*
 * Binds an Order to an order detail screen. It shows money amounts, code, creation time, express
 * info and remarks, and it sets the visibility of the discount, pre-ship and express parts.
 * setOrder stores the order, sets dirty bit 0x1 and schedules a rebind, while invalidateAll sets
 * 0x2. executeBindings consumes both bits under the 0x3 mask: it snapshots the flags, reads every
 * order field once, formats four amounts with MoneyFormatter and resource strings, then writes all
 * bound views in one block. No observable fields are registered, so onFieldChange reports no
 * changes.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.util.MoneyFormatter;

public class OrderDetailBindingImpl extends OrderDetailBinding3  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts. The eleven ids below are views located by id alone, and they fill
        // slots 16 to 26 of the 27-slot array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.orderIdlayout, 16);
        sViewsWithIds.put(R.id.textView3, 17);
        sViewsWithIds.put(R.id.expressLayout, 18);
        sViewsWithIds.put(R.id.textView4, 19);
        sViewsWithIds.put(R.id.order_detail_footerview_seller_remark, 20);
        sViewsWithIds.put(R.id.paysMoneyEdtLayout, 21);
        sViewsWithIds.put(R.id.tvPayMoney, 22);
        sViewsWithIds.put(R.id.paysRemarksEdt, 23);
        sViewsWithIds.put(R.id.tip, 24);
        sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 25);
        sViewsWithIds.put(R.id.orderCommitBtn, 26);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    private final TextView freightView2;
    private final android.widget.LinearLayout discountLayout;
    private final View divider;
    private final TextView payMoneyView;
    private final TextView totalMoneyView2;
    private final TextView discountView2;
    private final TextView codeView2;
    private final TextView createTimeView2;
    private final TextView expressView;
    private final TextView expressLabel;
    private final android.widget.LinearLayout preShipLayout;

    public OrderDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 27 slots: 0 to 15 hold views carrying binding tags, and 16 to 26 hold the id-only views
        // declared above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private OrderDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means nothing in this layout is observed. The base class gets a mix
        // of tagged slots (9, 10, 12, 14) and id-only slots; the remaining tagged slots are held
        // privately.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (Button) bindings[26]
            , (TextView) bindings[20]
            , (TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[21]
            , (EditText) bindings[23]
            , (RecyclerView) bindings[25]
            , (TextView) bindings[9]
            , (TextView) bindings[17]
            , (TextView) bindings[19]
            , (TextView) bindings[14]
            , (TextView) bindings[12]
            , (TextView) bindings[24]
            , (TextView) bindings[22]
            );
        // Every tagged slot, 0 through 15, has its tag cleared, including the four that were
        // passed to the base class.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.freightView2 = (TextView) bindings[1];
        this.freightView2.setTag(null);
        this.discountLayout = (android.widget.LinearLayout) bindings[11];
        this.discountLayout.setTag(null);
        this.divider = (View) bindings[13];
        this.divider.setTag(null);
        this.payMoneyView = (TextView) bindings[15];
        this.payMoneyView.setTag(null);
        this.totalMoneyView2 = (TextView) bindings[2];
        this.totalMoneyView2.setTag(null);
        this.discountView2 = (TextView) bindings[3];
        this.discountView2.setTag(null);
        this.codeView2 = (TextView) bindings[4];
        this.codeView2.setTag(null);
        this.createTimeView2 = (TextView) bindings[5];
        this.createTimeView2.setTag(null);
        this.expressView = (TextView) bindings[6];
        this.expressView.setTag(null);
        this.expressLabel = (TextView) bindings[7];
        this.expressLabel.setTag(null);
        this.preShipLayout = (android.widget.LinearLayout) bindings[8];
        this.preShipLayout.setTag(null);
        this.orderIdView.setTag(null);
        this.sellerRemarkView.setTag(null);
        this.shipRemarkView.setTag(null);
        this.codeView.setTag(null);
        setRootTag(root);
        // Starts with the full-refresh bit, so the first pass writes every view even before
        // setOrder is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 already passes the 0x3 mask, so assigning it alone forces a full pass.
                mDirtyFlags = 0x2L;
        }
            requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed local fields, every change notification falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setOrder(Order Order) {
        // The order is stored first and the bit is set under the lock. The next snapshot in
        // executeBindings therefore sees the bit and reads the new order.
        this.order = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared atomically, so a setOrder arriving during the
            // pass keeps its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String freightView2AndroidStringPlusReadOrderFreightRMBFormatMoneyFormateBeautyFormatView = null;
        String discountView2AndroidStringPlusReadOrderDiscountPriceFormatMoneyFormateAlipayView = null;
        String orderCode = null;
        int preShipLayoutAndroidVISIBLEGone = 0;
        String totalMoneyView2AndroidStringPlusReadOrderTotalMoneyFormatMoneyFormateAlipayView = null;
        String orderDiscountPriceFormatMoneyFormateAlipay = null;
        String payMoneyViewAndroidStringPlusReadOrderPaymoneyFormatMoneyFormaterXiaoView = null;
        String orderFreightFormatMoneyFormaterBeauty = null;
        String orderPaymoneyFormatMoney = null;
        String orderPreShipRemark = null;
        boolean discountLayoutViewAndroidBooleanIsEmptyOrderSystemRemark = false;
        int discountLayoutViewAndroidVISIBLEGone = 0;
        String orderTotalMoneyFormatMoneyFormateAlipay = null;
        String orderSystemRemark = null;
        String orderRemark = null;
        double orderTotalMoney = 0.0;
        double orderPaymoney = 0.0;
        double orderFreight = 0.0;
        String orderSellerRemark = null;
        double orderDiscountPrice = 0.0;
        String orderExpress = null;
        boolean expressLabelAndroidBooleanIsEmptyOrderExpress = false;
        int expressLabelAndroidVISIBLEIntegerInvisibleOrderExpress = 0;
        com.pritera.android.microbusiness.data.model.Order order = this.order;
        boolean preShipLayoutAndroidBooleanIsEmptyOrderPreShipRemark = false;
        String createTimeViewReadOrderCreateTime = null;

        // Either bit leads here. With a null order, every string stays null and every double stays
        // 0.0. The four amounts are then still formatted from 0.0, and every isEmpty test is true.
        if ((dirtyFlags & 0x3L) != 0) {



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
                    orderDiscountPrice = order.discountAmount;
                    // read order.preShipRemark
                    orderPreShipRemark = order.preShipRemark;
                    // read order.freight
                    orderFreight = order.freight;
                    // read order.sellerRemark
                    orderSellerRemark = order.sellerRemark;
                    // read order.express
                    orderExpress = order.express;
                    // read order.paymoney
                    orderPaymoney = order.paymoney;
                    // read order.createTime
                    createTimeViewReadOrderCreateTime = order.createTime;
                }


                // Example: systemRemark null or "" gives true, which later hides both the discount
                // layout and its divider with View.GONE; any non-empty text shows them.
                discountLayoutViewAndroidBooleanIsEmptyOrderSystemRemark = TextUtils.isEmpty(orderSystemRemark);
                orderTotalMoneyFormatMoneyFormateAlipay = MoneyFormatter.formatMoney(orderTotalMoney);
                orderDiscountPriceFormatMoneyFormateAlipay = MoneyFormatter.formatMoney(orderDiscountPrice);
                // An empty preShipRemark hides the pre-ship layout with GONE.
                preShipLayoutAndroidBooleanIsEmptyOrderPreShipRemark = TextUtils.isEmpty(orderPreShipRemark);
                orderFreightFormatMoneyFormaterBeauty = MoneyFormatter.formatMoney(orderFreight);
                // An empty express turns the express label INVISIBLE rather than GONE, so the
                // label keeps its space in the row.
                expressLabelAndroidBooleanIsEmptyOrderExpress = TextUtils.isEmpty(orderExpress);
                orderPaymoneyFormatMoney = MoneyFormatter.formatMoney(orderPaymoney);
            if((dirtyFlags & 0x3L) != 0) {
                if(discountLayoutViewAndroidBooleanIsEmptyOrderSystemRemark) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(preShipLayoutAndroidBooleanIsEmptyOrderPreShipRemark) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(expressLabelAndroidBooleanIsEmptyOrderExpress) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // systemRemark empty ? View.GONE : View.VISIBLE
                discountLayoutViewAndroidVISIBLEGone = ((discountLayoutViewAndroidBooleanIsEmptyOrderSystemRemark) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // The total amount is inserted into the total_money_s format string as its
                // argument.
                totalMoneyView2AndroidStringPlusReadOrderTotalMoneyFormatMoneyFormateAlipayView = (totalMoneyView2.getResources().getString(R.string.total_money_s, orderTotalMoneyFormatMoneyFormateAlipay));
                // The discount amount goes into the rmb_s format string.
                discountView2AndroidStringPlusReadOrderDiscountPriceFormatMoneyFormateAlipayView = (discountView2.getResources().getString(R.string.rmb_s, orderDiscountPriceFormatMoneyFormateAlipay));
                // preShipRemark empty ? View.GONE : View.VISIBLE
                preShipLayoutAndroidVISIBLEGone = ((preShipLayoutAndroidBooleanIsEmptyOrderPreShipRemark) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // The freight uses the same rmb_s format string as the discount.
                freightView2AndroidStringPlusReadOrderFreightRMBFormatMoneyFormateBeautyFormatView = (freightView2.getResources().getString(R.string.rmb_s, orderFreightFormatMoneyFormaterBeauty));
                // express empty ? View.INVISIBLE : View.VISIBLE
                expressLabelAndroidVISIBLEIntegerInvisibleOrderExpress = ((expressLabelAndroidBooleanIsEmptyOrderExpress) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // Pay money is built differently: the plain rmb string is concatenated in front of
                // the formatted value instead of being passed through a format string.
                payMoneyViewAndroidStringPlusReadOrderPaymoneyFormatMoneyFormaterXiaoView = (payMoneyView.getResources().getString(R.string.rmb)) + (orderPaymoneyFormatMoney);
        }
        // All values are computed above before any view is written, and the same 0x3 mask decides
        // whether the writes happen.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.freightView2, freightView2AndroidStringPlusReadOrderFreightRMBFormatMoneyFormateBeautyFormatView);
            // The discount layout and the divider share one visibility value, so they appear and
            // disappear together.
            this.discountLayout.setVisibility(discountLayoutViewAndroidVISIBLEGone);
            this.divider.setVisibility(discountLayoutViewAndroidVISIBLEGone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payMoneyView, payMoneyViewAndroidStringPlusReadOrderPaymoneyFormatMoneyFormaterXiaoView);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.totalMoneyView2, totalMoneyView2AndroidStringPlusReadOrderTotalMoneyFormatMoneyFormateAlipayView);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.discountView2, discountView2AndroidStringPlusReadOrderDiscountPriceFormatMoneyFormateAlipayView);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.codeView2, orderCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeView2, createTimeViewReadOrderCreateTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.expressView, orderExpress);
            // The express label visibility follows whether express is empty, independently of the
            // express text written just above.
            this.expressLabel.setVisibility(expressLabelAndroidVISIBLEIntegerInvisibleOrderExpress);
            // The pre-ship layout visibility is driven by whether preShipRemark is empty.
            this.preShipLayout.setVisibility(preShipLayoutAndroidVISIBLEGone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderIdView, orderRemark);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sellerRemarkView, orderPreShipRemark);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.shipRemarkView, orderSellerRemark);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.codeView, orderSystemRemark);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): order
        flag 1 (0x2L): null
    flag mapping end*/
}
