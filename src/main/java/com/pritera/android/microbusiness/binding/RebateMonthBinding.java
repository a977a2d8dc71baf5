/*
 * Binds a monthly rebate row in which two click listeners forward clicks to a RebateFragment, and
 * a total text shows the month's money from a Data2, formatted and wrapped in the rmb_s string.
 * The handler and data come from the inherited sellHandler and sellData fields. executeBindings
 * reads the dirty bits once, refreshing the listeners under mask 5 (bits 0x1 and 0x4) and the
 * total under mask 6 (0x2 and 0x4). It registers no observables, and onFieldChange never marks
 * anything dirty.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.Data2;
import com.pritera.android.microbusiness.ui.sell.RebateFragment;
import com.pritera.android.microbusiness.util.MoneyFormatter;

public class RebateMonthBinding extends SellBaseBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // These two views are found by id into slots 4 and 5 and handed to the base class; slots 1
        // to 3 are located by their binding tags.
        VIEWS_WITH_IDS.put(R.id.tv_rebate_month, 4);
        VIEWS_WITH_IDS.put(R.id.tv_rebate_details, 5);
    }

    private final TextView totalView;
    private final TextView detailsView;
    private final TextView monthView;
    private final LinearLayout rootLayout;
    /**
     * Each listener is created lazily on the first pass that has a handler and is reused
     * afterwards, so later passes only swap its handler.
     */
    private DetailsClickListener detailsListener;
    private MonthClickListener monthListener;
    private long dirtyFlags = -1L;

    public RebateMonthBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private RebateMonthBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Zero observed objects; bindings[5] and bindings[4] are the id-found views passed to the
        // base class.
        super(bindingComponent, view, 0,
                (TextView) bindings[5],
                (TextView) bindings[4]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.monthView = (TextView) bindings[1];
        this.monthView.setTag(null);
        this.detailsView = (TextView) bindings[2];
        this.detailsView.setTag(null);
        this.totalView = (TextView) bindings[3];
        this.totalView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        RebateFragment sellHandler = this.sellHandler;
        DetailsClickListener javaLangObjectNullSellHandlerDetails = null;
        MonthClickListener sellHandlerLeftMonthViewAndroidOnClickAndroidDatabindingAdapters = null;
        Data2 sellData = this.sellData;
        String monthDetailRMBMonthTotalMoney = null;
        double localMonthTotalMoney = 0.0D;

        if ((dirtyFlags & 5L) != 0) {
            if (sellHandler != null) {
                DetailsClickListener handlerDetailsJavaLangObject = detailsListener;
                javaLangObjectNullSellHandlerDetails = (handlerDetailsJavaLangObject == null) ? (detailsListener = new DetailsClickListener()) : handlerDetailsJavaLangObject;
                // setHandler returns the listener itself here because sellHandler is non-null.
                // With a null handler the block is skipped and both locals stay null, so the
                // views' click listeners are cleared.
                javaLangObjectNullSellHandlerDetails = javaLangObjectNullSellHandlerDetails.setHandler(sellHandler);
                MonthClickListener handlerLeftMonthJavaLangObject = monthListener;
                sellHandlerLeftMonthViewAndroidOnClickAndroidDatabindingAdapters = (handlerLeftMonthJavaLangObject == null) ? (monthListener = new MonthClickListener()) : handlerLeftMonthJavaLangObject;
                sellHandlerLeftMonthViewAndroidOnClickAndroidDatabindingAdapters = sellHandlerLeftMonthViewAndroidOnClickAndroidDatabindingAdapters.setHandler(sellHandler);
            }
        }
        if ((dirtyFlags & 6L) != 0) {
            if (sellData != null) {
                // read sellData.monthTotalMoney
                localMonthTotalMoney = sellData.monthTotalMoney;
            }


            // read MoneyFormatter.format(sellData.monthTotalMoney)
            monthDetailRMBMonthTotalMoney = MoneyFormatter.formatMoney(localMonthTotalMoney);

            // read @{@string/rmb_s(MoneyFormatter.format(sellData.monthTotalMoney))}
            monthDetailRMBMonthTotalMoney = totalView.getResources().getString(R.string.rmb_s, monthDetailRMBMonthTotalMoney);
        }
        // batch finished
        if ((dirtyFlags & 5L) != 0) {
            // The month view gets the listener that calls onPrevMonth, and the details view gets
            // the one that calls onNextMonth.
            this.monthView.setOnClickListener(sellHandlerLeftMonthViewAndroidOnClickAndroidDatabindingAdapters);
            this.detailsView.setOnClickListener(javaLangObjectNullSellHandlerDetails);
        }
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.totalView, monthDetailRMBMonthTotalMoney);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public static class MonthClickListener implements View.OnClickListener {
        private RebateFragment handler;

        @Override
        public void onClick(View view) {
            handler.onPrevMonth(view);
        }

        public MonthClickListener setHandler(RebateFragment value) {
            this.handler = value;
            // A null handler returns null, so the caller installs no listener rather than one with
            // no handler to call.
            return (value == null) ? null : this;
        }
    }

    public static class DetailsClickListener implements View.OnClickListener {
        private RebateFragment handler;

        @Override
        public void onClick(View view) {
            handler.onNextMonth(view);
        }

        public DetailsClickListener setHandler(RebateFragment value) {
            this.handler = value;
            return (value == null) ? null : this;
        }
    }
}
