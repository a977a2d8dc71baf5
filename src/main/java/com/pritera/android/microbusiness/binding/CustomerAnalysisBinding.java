/*
 * Shows sales statistics from a StaOrder on a screen with a date chooser, a line chart, two
 * included bindings and twelve text views. setStaOrder stores the model, sets dirty bit 0x1 and
 * requests a rebind. invalidateAll sets bit 0x2, and the constructor calls it once, which is what
 * sets the two fixed heading strings. executeBindings turns the model's numbers into text, with
 * MoneyFormatter used for money amounts, then sets each view and runs both child bindings. Every
 * dirty-flag read and reset happens under the object lock, so a change made during a rebind is
 * kept for the next pass.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.crm.StaOrder;
import com.pritera.android.microbusiness.util.MoneyFormatter;
import com.pritera.android.microbusiness.view.crm.CustomerDateChooseView;

public class CustomerAnalysisBinding extends StaOrderChartBinding {


    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout rootLayout;
    private final TextView customerNumView;
    private final LinearLayout contentLayout;
    private final AbstractValueBinding customerAnalysisTitle;
    private final TextView orderConRateTotalView;
    private final TextView totalSaleMoneyView;
    private final ShopCartHeaderBinding toolbarCustomerBlue;
    private final TextView orderConRateView;
    private final TextView orderCustomerNumView;
    private final TextView orderMoneyView;
    private final TextView orderNumTotalView;
    private final TextView orderNumView;
    private final TextView payConRateView;
    private final TextView payCustomerNumView;
    private final TextView unitPriceView;
    private final TextView customerNumTotalView;
    /**
     * All bits start set. The constructor's invalidateAll call narrows this to 0x2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(20);
        // The title include lives in the content layout in slot 1 and fills slot 15. The toolbar
        // include lives in the root in slot 0 and fills slot 14.
        sIncludes.setIncludes(1, new String[]{"include_customer_analysis_title"}, new int[]{15}, new int[]{R.layout.include_customer_analysis_title});
        sIncludes.setIncludes(0, new String[]{"include_toolbar_customer_blue"}, new int[]{14}, new int[]{R.layout.include_toolbar_customer_blue});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chooseDateView, 16);
        sViewsWithIds.put(R.id.lineChartTrade, 17);
        sViewsWithIds.put(R.id.tvOrderTotal, 18);
        sViewsWithIds.put(R.id.tvOrderPay, 19);
    }

    public CustomerAnalysisBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private CustomerAnalysisBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 16 to 19 come from the id map and belong to the base class: date chooser, chart,
        // paid-order text and total-order text.
        super(bindingComponent, root, 0, (CustomerDateChooseView) bindings[16],
                (LineChart) bindings[17],
                (TextView) bindings[19],
                (TextView) bindings[18]);
        this.toolbarCustomerBlue = (ShopCartHeaderBinding) bindings[14];
        setContainedBinding(this.toolbarCustomerBlue);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        // Slots 2 to 13 are untagged text views that mapBindings reached by their binding tags.
        // The tags are cleared once each view is held in a field.
        this.customerNumView = (TextView) bindings[10];
        this.customerNumView.setTag(null);
        this.customerAnalysisTitle = (AbstractValueBinding) bindings[15];
        setContainedBinding(this.customerAnalysisTitle);
        this.orderNumView = (TextView) bindings[11];
        this.orderNumView.setTag(null);
        this.payCustomerNumView = (TextView) bindings[12];
        this.payCustomerNumView.setTag(null);
        this.payConRateView = (TextView) bindings[13];
        this.payConRateView.setTag(null);
        this.totalSaleMoneyView = (TextView) bindings[2];
        this.totalSaleMoneyView.setTag(null);
        this.orderConRateView = (TextView) bindings[3];
        this.orderConRateView.setTag(null);
        this.unitPriceView = (TextView) bindings[4];
        this.unitPriceView.setTag(null);
        this.customerNumTotalView = (TextView) bindings[5];
        this.customerNumTotalView.setTag(null);
        this.orderCustomerNumView = (TextView) bindings[6];
        this.orderCustomerNumView.setTag(null);
        this.orderNumTotalView = (TextView) bindings[7];
        this.orderNumTotalView.setTag(null);
        this.orderMoneyView = (TextView) bindings[8];
        this.orderMoneyView.setTag(null);
        this.orderConRateTotalView = (TextView) bindings[9];
        this.orderConRateTotalView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setStaOrder(StaOrder staOrder) {
        this.staOrder = staOrder;
        synchronized (this) {
            // OR-ing keeps any bit that is already pending, for example 0x2 from a full
            // invalidation that has not run yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable model fields are registered, so outside changes never mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StaOrder staOrder = this.staOrder;
        // Declared outside the dirty check so the later setText block can read them. They stay
        // null when the block below is skipped.
        String payOrderNumText = null;
        String unitPriceText = null;
        String totalSaleMoneyText = null;
        String orderNumText = null;
        String orderMoneyText = null;
        String customerNumText = null;
        String payCustomerNumText = null;
        String payConRateText = null;
        String orderConRateText = null;
        String orderCustomerNumText = null;

        // Mask 0x3 means the text is rebuilt after a new StaOrder or a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {
            double unitPrice = 0;
            int payOrderNum = 0;
            double totalSaleMoney = 0;
            int orderNum = 0;
            double orderMoney = 0;
            int customerNum = 0;
            int payCustomerNum = 0;
            String payConRate = null;
            String orderConRate = null;
            int orderCustomerNum = 0;

            // With a null model the counts stay 0 and the rates stay null. For example, orderNum 0
            // gives "0", and a money value of 0 goes through MoneyFormatter like any other amount.
            if (staOrder != null) {
                unitPrice = staOrder.unitPrice;
                payOrderNum = staOrder.payOrderNum;
                totalSaleMoney = staOrder.totalSaleMoney;
                orderNum = staOrder.orderNum;
                orderMoney = staOrder.orderMoney;
                customerNum = staOrder.customerNum;
                payCustomerNum = staOrder.payCustomerNum;
                payConRate = staOrder.payConRate;
                orderConRate = staOrder.orderConRate;
                orderCustomerNum = staOrder.orderCustomerNum;
            }
            unitPriceText = MoneyFormatter.formatMoney(unitPrice);
            // Concatenating with "" turns numbers into text, so 12 becomes "12".
            payOrderNumText = "" + payOrderNum;
            totalSaleMoneyText = MoneyFormatter.formatMoney(totalSaleMoney);
            orderNumText = "" + orderNum;
            orderMoneyText = MoneyFormatter.formatMoney(orderMoney);
            customerNumText = "" + customerNum;
            payCustomerNumText = "" + payCustomerNum;
            // The rates are already strings. Concatenation keeps their value, and a null rate
            // turns into the four letters "null".
            payConRateText = "" + payConRate;
            orderConRateText = "" + orderConRate;
            orderCustomerNumText = "" + orderCustomerNum;
        }
        // The two headings are fixed text, written only on a full invalidation and not on each
        // model change.
        if ((dirtyFlags & 0x2L) != 0) {
            this.toolbarCustomerBlue.setText("销售概况");
            this.customerAnalysisTitle.setValue("销售概览");
        }
        // Same mask as the conversion block, so the strings set here were always filled in that
        // pass. Some views take the same string, for example payOrderNumText appears twice.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.customerNumView, payCustomerNumText);
            TextViewBindingAdapter.setText(this.orderNumView, payOrderNumText);
            TextViewBindingAdapter.setText(this.payCustomerNumView, payOrderNumText);
            TextViewBindingAdapter.setText(this.payConRateView, payConRateText);
            TextViewBindingAdapter.setText(this.totalSaleMoneyView, totalSaleMoneyText);
            TextViewBindingAdapter.setText(this.orderConRateView, orderConRateText);
            TextViewBindingAdapter.setText(this.unitPriceView, unitPriceText);
            TextViewBindingAdapter.setText(this.customerNumTotalView, customerNumText);
            TextViewBindingAdapter.setText(this.orderCustomerNumView, orderCustomerNumText);
            TextViewBindingAdapter.setText(this.orderNumTotalView, orderNumText);
            TextViewBindingAdapter.setText(this.orderMoneyView, orderMoneyText);
            TextViewBindingAdapter.setText(this.orderConRateTotalView, orderConRateText);
        }
        // The children run after their text is set, so both headings appear in this frame.
        executeBindingsOn(this.toolbarCustomerBlue);
        executeBindingsOn(this.customerAnalysisTitle);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Child bindings are invalidated too, so their views also redraw on the next pass.
        this.toolbarCustomerBlue.invalidateAll();
        this.customerAnalysisTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, even when this binding's own flags are clear.
        if (this.toolbarCustomerBlue.hasPendingBindings()) {
            return true;
        }
        if (this.customerAnalysisTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
