/*
 * Binds a rebate sell layout in which two TextViews show the month's total from a Data2 model as
 * formatted money, and three clickable views forward clicks to a RebateFragment. Each setter
 * stores its value, sets a dirty bit under the object lock and calls requestRebind. Bit 0x1 stands
 * for the handler, 0x2 for the model, and 0x4 for the full rebind that invalidateAll requests.
 * executeBindings then snapshots and clears the bits and refreshes only the parts whose bits are
 * set.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.Data2;
import com.pritera.android.microbusiness.ui.sell.RebateFragment;
import com.pritera.android.microbusiness.util.MoneyFormatter;

public class SellRebateBinding extends SellRebateBaseBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views found by ID land in these slots of the array mapBindings fills. mapBindings is
        // asked for eight slots, and the constructor reads slot 6 as detailsText and slot 7 as
        // monthText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_rebate_details, 6);
        sViewsWithIds.put(R.id.tv_rebate_month, 7);
    }

    private final TextView rebateDetailsText;
    private final TextView rebateAmountText;
    private final TextView rebateDetailsTextView;
    private final TextView rebateMonthText;

    private final LinearLayout rootLayout;
    // listeners
    private SellDetailListener detailListener;
    /**
     * Like detailListener above, each listener is created on the first pass that has a handler and
     * is reused afterwards, so later passes only retarget it.
     */
    private SellPrevListener prevListener;
    private SellNextListener nextListener;
    // requires a full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;


    public SellRebateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the root and slot 1 becomes pickMonthText. Slots 2 to 5 are the rebate text views
     * kept here, and slots 6 and 7 are the ID-mapped views.
     */
    private SellRebateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
        );
        this.rootLayout = ((LinearLayout) bindings[0]);

        this.rootLayout.setTag(null);
        this.rebateDetailsText = ((TextView) bindings[2]);
        this.rebateDetailsText.setTag(null);
        this.rebateAmountText = ((TextView) bindings[3]);
        this.rebateAmountText.setTag(null);
        this.rebateDetailsTextView = ((TextView) bindings[4]);
        this.rebateDetailsTextView.setTag(null);
        this.rebateMonthText = ((TextView) bindings[5]);
        this.rebateMonthText.setTag(null);
		// The base constructor stored pickMonthText from slot 1, so its tag is cleared here along
		// with the locally kept views.
		this.pickMonthText.setTag(null);
        setRootTag(root);
        // Sets the flags to exactly 0x4, replacing the all-ones start value, and schedules the
        // first pass.
        invalidateAll();
    }


    @Override
    public void setSellData(Data2 sellData) {
        this.sellData = sellData;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        // Calls made before the scheduled pass merge into one. Setting both the handler and the
        // model gives 0x1 | 0x2 = 0x3, handled in a single executeBindings.
        super.requestRebind();
    }

    @Override
    public void setSellHandler(RebateFragment sellHandler) {
        this.sellHandler = sellHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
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
            // Snapshot and reset happen under the lock, so setter calls made during this pass set
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RebateFragment sellHandler = this.sellHandler;
        Data2 sellData = this.sellData;

        SellDetailListener andoidSellFragmentOnNextMonthSellHandlerAndroidEduOn0 = null;
        SellPrevListener andoidSellFragmentOnPrevMonthSellHandlerAndroidEduOn1 = null;
        SellNextListener andoidSellFragmentOnPickMonthSellHandlerAndroidEduOn2 = null;
        // Mask 0x5 means the handler changed or a full rebind is due. After setSellData alone the
        // flags are 0x2, 0x2 & 0x5 is 0, and the listeners are left as they were.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null handler all three locals stay null, so the last block removes the click
            // listeners.
            if (sellHandler != null) {

                andoidSellFragmentOnNextMonthSellHandlerAndroidEduOn0 = (detailListener == null) ? (detailListener = new SellDetailListener()) : detailListener;

                andoidSellFragmentOnPrevMonthSellHandlerAndroidEduOn1 = (prevListener == null) ? (prevListener = new SellPrevListener()) : prevListener;

                andoidSellFragmentOnPickMonthSellHandlerAndroidEduOn2 = (nextListener == null) ? (nextListener = new SellNextListener()) : nextListener;

                andoidSellFragmentOnPickMonthSellHandlerAndroidEduOn2 = andoidSellFragmentOnPickMonthSellHandlerAndroidEduOn2.setHandler(sellHandler);
                andoidSellFragmentOnPrevMonthSellHandlerAndroidEduOn1 = andoidSellFragmentOnPrevMonthSellHandlerAndroidEduOn1.setHandler(sellHandler);
                andoidSellFragmentOnNextMonthSellHandlerAndroidEduOn0 = andoidSellFragmentOnNextMonthSellHandlerAndroidEduOn0.setHandler(sellHandler);
            }
        }
        double sellDataMonthTotalMoney = 0;
        String sellDataMonthTotalMoneyRmbSSellDataMonthTotalMoneyToString = null;
        String sellDataMonthTotalMoneyRmbSSellDataMonthTotalMoneyRmbSSellDataMonthTotalMoneyToString1 = null;
        String sellDataMonthTotalMoneyToString = null;
        // Mask 0x6 covers a model change or a full rebind. A null model leaves the total at 0,
        // which is still formatted and shown.
        if ((dirtyFlags & 0x6L) != 0) {
            if (sellData != null) {
                // read sellData.monthTotalMoney
                sellDataMonthTotalMoney = sellData.monthTotalMoney;
            }

            sellDataMonthTotalMoneyToString = MoneyFormatter.formatMoney(sellDataMonthTotalMoney);

            // getString with a format argument inserts the formatted amount into the rmb_s
            // resource; the same text is built again below for the second view.
            sellDataMonthTotalMoneyRmbSSellDataMonthTotalMoneyToString = rebateDetailsText.getResources().getString(R.string.rmb_s, sellDataMonthTotalMoneyToString);

            sellDataMonthTotalMoneyRmbSSellDataMonthTotalMoneyRmbSSellDataMonthTotalMoneyToString1 = rebateMonthText.getResources().getString(R.string.rmb_s, sellDataMonthTotalMoneyToString);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.rebateDetailsText, sellDataMonthTotalMoneyRmbSSellDataMonthTotalMoneyToString);
            TextViewBindingAdapter.setText(this.rebateMonthText, sellDataMonthTotalMoneyRmbSSellDataMonthTotalMoneyRmbSSellDataMonthTotalMoneyToString1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // As the code stands, rebateAmountText calls onPrevMonth, rebateDetailsTextView calls
            // onNextMonth through SellDetailListener, and pickMonthText calls onPickMonth through
            // SellNextListener.
            this.rebateAmountText.setOnClickListener(andoidSellFragmentOnPrevMonthSellHandlerAndroidEduOn1);
            this.rebateDetailsTextView.setOnClickListener(andoidSellFragmentOnNextMonthSellHandlerAndroidEduOn0);
			this.pickMonthText.setOnClickListener(andoidSellFragmentOnPickMonthSellHandlerAndroidEduOn2);
        }
    }

    /**
     * Forwards clicks to the handler's onPrevMonth. setHandler returns null for a null handler, so
     * a view gets null instead of a listener with no target.
     */
    public static class SellPrevListener implements View.OnClickListener {
        private RebateFragment handler;

        public SellPrevListener setHandler(RebateFragment handler) {
            this.handler = handler;
            return (handler == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.handler.onPrevMonth(arg0);
        }
    }

    /**
     * Same pattern as SellPrevListener, but onClick calls the handler's onNextMonth.
     */
    public static class SellDetailListener implements View.OnClickListener {
        private RebateFragment handler;

        public SellDetailListener setHandler(RebateFragment handler) {
            this.handler = handler;
            return (handler == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.handler.onNextMonth(arg0);
        }
    }

    /**
     * Same pattern again; onClick calls the handler's onPickMonth.
     */
    public static class SellNextListener implements View.OnClickListener {
        private RebateFragment handler;

        public SellNextListener setHandler(RebateFragment handler) {
            this.handler = handler;
            return (handler == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.handler.onPickMonth(arg0);
        }
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops pending 0x1 or 0x2 bits. This loses nothing,
            // because 0x4 & 0x5 and 0x4 & 0x6 are both nonzero, so everything is rebound anyway.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setter or invalidateAll until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
