/*
 * Renders one OrderReport into eight TextViews under a LinearLayout: order code, status, order
 * amount, paid amount, profit, order fee, freight and creation time. setOrderReport sets dirty bit
 * 0x1, invalidateAll sets bit 0x2, and both request a rebind. executeBindings snapshots and clears
 * the bits under the instance lock, builds every display string from the report, string resources
 * and MoneyFormatter.formatMoney, and sets them all. The orderReport field and the setter it
 * overrides come from the OrderReportBinding superclass.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.OrderReport;
import com.pritera.android.microbusiness.util.MoneyFormatter;

public class OrderReportBindingImpl extends OrderReportBinding   {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings finds the eight TextViews by their layout tags. They sit at
     * indices 1 to 8 in the order the constructor assigns them, with the root at 0.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * The views are private here and are written only by executeBindings.
     */
    private final LinearLayout rootLayout;
    private final TextView orderCodeText;
    private final TextView orderStatusText;
    private final TextView orderMoneyText;
    private final TextView payMoneyText;
    private final TextView profitText;
    private final TextView orderFeeText;
    private final TextView transportationFeeText;
    private final TextView createDtText;

    /**
     * Every bit is set until the constructor's invalidateAll overwrites the value with 0x2;
     * hasPendingBindings reports true in both states.
     */
    private long dirtyFlags = -1;

    public OrderReportBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private OrderReportBindingImpl(DataBindingComponent bindingComponent,
                                   View root,
                                   Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.orderCodeText = ((TextView) bindings[1]);
        this.orderCodeText.setTag(null);
        this.orderStatusText = ((TextView) bindings[2]);
        this.orderStatusText.setTag(null);
        this.orderMoneyText = ((TextView) bindings[3]);
        this.orderMoneyText.setTag(null);
        this.payMoneyText = ((TextView) bindings[4]);
        this.payMoneyText.setTag(null);
        this.profitText = ((TextView) bindings[5]);
        this.profitText.setTag(null);
        this.orderFeeText = ((TextView) bindings[6]);
        this.orderFeeText.setTag(null);
        this.transportationFeeText = ((TextView) bindings[7]);
        this.transportationFeeText.setTag(null);
        this.createDtText = ((TextView) bindings[8]);
        this.createDtText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setOrderReport(OrderReport orderReport) {
        this.orderReport = orderReport;
        synchronized (this) {
            // OR keeps a pending 0x2, so both reasons to rebind are handled by one pass.
            dirtyFlags |= 0x1L;
        }
        // Property listeners are notified before the rebind is requested, so observers see the new
        // report before the views are rebound.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear inside the lock, so that a setOrderReport arriving during the pass
            // sets bits for the next pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OrderReport orderReport = this.orderReport;
        String orderReportOrderStatus = null;
        String orderReportCreateDt = null;
        // The numeric locals start at 0.0, so a null report still produces formatted zero amounts,
        // including a zero profit.
        double orderReportPayMoney = 0.0;
        double orderReportOrderMoney = 0.0;
        String orderCodeTextResourcesGetStringOrderReportOrderCodeOrderReportOrderCode = null;
        double orderReportFreight = 0.0;
        double orderReportProfitOrderReportOrderMoneyOrderReportPayMoney = 0.0;
        String orderReportOrderCode = null;
        String orderReportCreateDtOrderTimeCreateDtJavaLangString = null;
        String payMoneyTextResourcesJavaLangStringRmbPayMoneyTextPayMoneyJavaLangStringToMoneyOrderReportPayMoney = null;
        String orderMoneyTextResourcesJavaLangStringRmbOrderMoneyTextPayMoneyJavaLangStringToMoneyOrderReportOrderMoney = null;
        String orderFeeTextOrderFeeSOrderReportOrderMoneyJavaLangStringOrderFeeTextPayMoneyJavaLangStringToMoneyOrderReportOrderMoney = null;
        String transportationFeeTextTransportationFeeSTransportationFeeTextPayMoneyJavaLangStringToMoneyOrderReportFreight = null;
        String profitTextOrderReportProfitJavaLangStringRmbProfitTextPayMoneyJavaLangStringToMoneyOrderReportProfit = null;

        // Every derived string is rebuilt whenever either bit is set; there is no per-field
        // tracking, so all eight views are refreshed together.
        if ((dirtyFlags & 0x3L) != 0) {



                // Only this block dereferences the report. If the report is null, the status
                // passes on as null, the order code null becomes the argument to the order_code_s
                // resource, and the creation-time text becomes the fixed label prefix followed by
                // "null" from string concatenation.
                if (orderReport != null) {
                    // read orderReport.payMoney
                    orderReportPayMoney = orderReport.payMoney;
                    // read orderReport.orderMoney
                    orderReportOrderMoney = orderReport.orderMoney;
                    // read orderReport.orderStatus
                    orderReportOrderStatus = orderReport.orderStatus;
                    // read orderReport.createDt
                    orderReportCreateDt = orderReport.createDt;
                    // read orderReport.orderCode
                    orderReportOrderCode = orderReport.orderCode;
                    // read orderReport.freight
                    orderReportFreight = orderReport.freight;
                }


                // read MoneyFormatter.toMoney(orderReport.payMoney)
                String payMoneyTextPayMoneyJavaLangStringToMoneyOrderReportPayMoney = MoneyFormatter.formatMoney(orderReportPayMoney);
                // read MoneyFormatter.toMoney(orderReport.orderMoney)
                String orderMoneyTextPayMoneyJavaLangStringToMoneyOrderReportOrderMoney = MoneyFormatter.formatMoney(orderReportOrderMoney);
                // read ("下单时间: " + orderReport.createDt)
                orderReportCreateDtOrderTimeCreateDtJavaLangString = "下单时间: " + orderReportCreateDt;
                // read orderCodeText.getResources().getString(R.string.order_code_s, orderReport.orderCode)
                orderCodeTextResourcesGetStringOrderReportOrderCodeOrderReportOrderCode = orderCodeText.getResources().getString(R.string.order_code_s, orderReportOrderCode);
                // read MoneyFormatter.toMoney(orderReport.freight)
                String freightTextPayMoneyJavaLangStringToMoneyOrderReportFreight = MoneyFormatter.formatMoney(orderReportFreight);
                // Each amount text is the rmb string resource prepended to the formatted value.
                // The resource is read through the view's own Resources, so the view's current
                // configuration applies.
                payMoneyTextResourcesJavaLangStringRmbPayMoneyTextPayMoneyJavaLangStringToMoneyOrderReportPayMoney = payMoneyText.getResources().getString(R.string.rmb) + payMoneyTextPayMoneyJavaLangStringToMoneyOrderReportPayMoney;
                // The formatted orderMoney string feeds both this amount text and the order fee
                // text; the fee text substitutes it into the order_fee_s resource instead of
                // prefixing rmb.
                orderMoneyTextResourcesJavaLangStringRmbOrderMoneyTextPayMoneyJavaLangStringToMoneyOrderReportOrderMoney = orderMoneyText.getResources().getString(R.string.rmb) + orderMoneyTextPayMoneyJavaLangStringToMoneyOrderReportOrderMoney;
                // read orderFeeText.getResources().getString(R.string.order_fee_s, MoneyFormatter.toMoney(orderReport.orderMoney))
                orderFeeTextOrderFeeSOrderReportOrderMoneyJavaLangStringOrderFeeTextPayMoneyJavaLangStringToMoneyOrderReportOrderMoney = orderFeeText.getResources().getString(R.string.order_fee_s, orderMoneyTextPayMoneyJavaLangStringToMoneyOrderReportOrderMoney);
                // read MoneyFormatter.toMoney((orderReport.orderMoney - orderReport.payMoney))
                orderReportProfitOrderReportOrderMoneyOrderReportPayMoney = orderReportOrderMoney - orderReportPayMoney;
                // Profit is derived rather than read: orderMoney minus payMoney, so 120.0 - 100.0
                // = 20.0, which is then formatted by MoneyFormatter. A paid amount larger than the
                // order amount gives a negative profit.
                String profitTextPayMoneyJavaLangStringToMoneyOrderReportOrderMoneyOrderReportPayMoney = MoneyFormatter.formatMoney(orderReportProfitOrderReportOrderMoneyOrderReportPayMoney);
                // read transportationFeeText.getResources().getString(R.string.transportation_fee_s, MoneyFormatter.toMoney(orderReport.freight))
                transportationFeeTextTransportationFeeSTransportationFeeTextPayMoneyJavaLangStringToMoneyOrderReportFreight = transportationFeeText.getResources().getString(R.string.transportation_fee_s, freightTextPayMoneyJavaLangStringToMoneyOrderReportFreight);
                // Profit uses the same rmb prefix as the two amount texts, while the order fee and
                // freight are substituted into their own format resources instead.
                profitTextOrderReportProfitJavaLangStringRmbProfitTextPayMoneyJavaLangStringToMoneyOrderReportProfit = profitText.getResources().getString(R.string.rmb) + profitTextPayMoneyJavaLangStringToMoneyOrderReportOrderMoneyOrderReportPayMoney;
        }
        // All eight views are written in the same pass from the strings computed above; the status
        // string is shown as it is read.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderCodeText, orderCodeTextResourcesGetStringOrderReportOrderCodeOrderReportOrderCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderStatusText, orderReportOrderStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderMoneyText, orderMoneyTextResourcesJavaLangStringRmbOrderMoneyTextPayMoneyJavaLangStringToMoneyOrderReportOrderMoney);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.payMoneyText, payMoneyTextResourcesJavaLangStringRmbPayMoneyTextPayMoneyJavaLangStringToMoneyOrderReportPayMoney);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.profitText, profitTextOrderReportProfitJavaLangStringRmbProfitTextPayMoneyJavaLangStringToMoneyOrderReportProfit);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.orderFeeText, orderFeeTextOrderFeeSOrderReportOrderMoneyJavaLangStringOrderFeeTextPayMoneyJavaLangStringToMoneyOrderReportOrderMoney);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.transportationFeeText, transportationFeeTextTransportationFeeSTransportationFeeTextPayMoneyJavaLangStringToMoneyOrderReportFreight);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createDtText, orderReportCreateDtOrderTimeCreateDtJavaLangString);
        }
    }

    /**
     * Marks all bindings dirty and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs; bit 0x2 alone passes the 0x3 test, so the next pass
            // rewrites every view.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * @return True if the data binding has pending changes
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or any setter call until executeBindings clears the
            // flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
