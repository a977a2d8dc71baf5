/*
 * Fills a CRM statistics panel from one StatisticsInfo and wires five click areas to a
 * StatisticsClickHandler. Each setter stores its value, sets a dirty bit under the object lock and
 * asks for a rebind. executeBindings() later takes and clears the bits and refreshes only the
 * groups they select: 0x1 for the click wiring, 0x2 for the statistics text and trend icons, and
 * 0x4 for everything. The labels join the month to fixed suffixes, each percentage gets a rising
 * or falling icon, and yearMonth is shown either unchanged or split with a dot. Five nested stubs
 * each forward a click to one handler method.
 */
package com.pritera.android.microbusiness.binding;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.pritera.android.microbusiness.data.model.crm.StatisticsInfo;

/**
 * Views with no expression reach CrmStatisticsBindingBase through its constructor. This class
 * keeps only the views it writes to or detags, along with the click stubs and the dirty flags.
 */
public class CrmStatisticsBinding extends CrmStatisticsBindingBase  {

    /**
     * No other layouts are included, so mapBindings has no include slots to fill.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id-only view to slots 19 through 31 of the 32-entry bindings array. These views
     * carry no expression and are only passed to the base constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.flSta, 19);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.tv2, 20);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.v1, 21);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.tv4, 22);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.tv2_2, 23);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.v2_1, 24);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.tv2_4, 25);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.tv3_2, 26);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.v3_1, 27);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.tv3_4, 28);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.tv4_2, 29);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.v4_1, 30);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.tv4_4, 31);
    }
    // views
    private final android.widget.LinearLayout layoutAmount;
    /**
     * These private views come from the tagged slots 0 to 18. layoutAmount is only detagged, and
     * the other four layouts get click stubs. The five text views get text, and the four
     * percentage views among them also get a trend icon.
     */
    private final android.widget.LinearLayout layoutFollowUp;
    private final android.widget.TextView tvOrderNumPercent;
    private final android.widget.TextView tvCustomerRatio;
    private final android.widget.TextView tvFeedbackPercent;
    private final android.widget.TextView tvFollowUpCount;
    private final android.widget.LinearLayout layoutOrderCount;
    private final android.widget.LinearLayout layoutNewCustomer;
    private final android.widget.LinearLayout layoutAmountItem;
    private final android.widget.TextView tvAmountPercent;
    // listeners
    private FirstClickListener mFirstListener;
    private SecondClickListener mSecondListener;
    private ThirdClickListener mThirdListener;
    private FourthClickListener mFourthListener;
    private FifthClickListener mFifthListener;

    /**
     * This starts at all bits set, so that everything counts as pending until the constructor's
     * invalidateAll() resets it.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view once and returns 32 slots: tagged views by their tag index,
     * and the views in sViewsWithIds by their mapped index.
     */
    public CrmStatisticsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot cast must match the layout's view type, or a ClassCastException is thrown here.
     * The slots go to the base in its parameter order, which is not numeric order.
     */
    private CrmStatisticsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[31]
            , (android.widget.CheckBox) bindings[5]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[30]
            );
        // Each tagged view's tag is cleared once its slot has been taken, so the view no longer
        // carries the binding marker that mapBindings read.
        this.layoutAmount = (android.widget.LinearLayout) bindings[0];
        this.layoutAmount.setTag(null);
        this.layoutFollowUp = (android.widget.LinearLayout) bindings[1];
        this.layoutFollowUp.setTag(null);
        this.tvOrderNumPercent = (android.widget.TextView) bindings[11];
        this.tvOrderNumPercent.setTag(null);
        this.tvCustomerRatio = (android.widget.TextView) bindings[14];
        this.tvCustomerRatio.setTag(null);
        this.tvFeedbackPercent = (android.widget.TextView) bindings[17];
        this.tvFeedbackPercent.setTag(null);
        this.tvFollowUpCount = (android.widget.TextView) bindings[18];
        this.tvFollowUpCount.setTag(null);
        this.layoutOrderCount = (android.widget.LinearLayout) bindings[2];
        this.layoutOrderCount.setTag(null);
        this.layoutNewCustomer = (android.widget.LinearLayout) bindings[3];
        this.layoutNewCustomer.setTag(null);
        this.layoutAmountItem = (android.widget.LinearLayout) bindings[4];
        this.layoutAmountItem.setTag(null);
        this.tvAmountPercent = (android.widget.TextView) bindings[8];
        this.tvAmountPercent.setTag(null);
        // The base constructor stored these views, so their tags can only be cleared after the
        // super call.
        this.totalAmountText.setTag(null);
        this.orderCountText.setTag(null);
        this.orderNumText.setTag(null);
        this.orderMoneyText.setTag(null);
        this.newCustomerText.setTag(null);
        this.customerNumText.setTag(null);
        this.followUpText.setTag(null);
        this.feedBackNumText.setTag(null);
        this.dateText.setTag(null);
        // setRootTag stores this binding on the root view. The invalidateAll() that follows sets
        // 0x4, so the first pass fills every view and attaches the clicks.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The assignment replaces any earlier bits, including the initial -1, because 0x4 alone
        // already selects every group.
        synchronized(this) {
                // Bit 0x4 marks that a full rebind was asked for. It is part of both masks, 0x5
                // for the listener and 0x6 for the info, so the next executeBindings() refreshes every view.
                mDirtyFlags = 0x4L;
        }
        // requestRebind() runs after the lock is released. The pass it leads to reads and clears
        // the flags under the same lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending. This stays true from construction until the
            // first executeBindings() clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setListener(com.pritera.android.microbusiness.ui.crm.StatisticsFragment.StatisticsClickHandler Listener) {
        // The handler is stored before its bit is set, so a pass that sees 0x1 under the lock also
        // reads the new handler.
        this.listener = Listener;
        synchronized(this) {
            // 0x1 marks the listener as changed. The views are only touched later, when executeBindings() runs.
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding are told the listener variable changed, and then
        // the rebind is requested.
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setStatisticsInfo(com.pritera.android.microbusiness.data.model.crm.StatisticsInfo StatisticsInfo) {
        this.statisticsInfo = StatisticsInfo;
        synchronized(this) {
            // 0x2 marks the statistics as changed. It falls inside the 0x6 mask, so the next pass
            // rewrites every text and trend icon but leaves the click wiring alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * The base received a local field count of 0, so no observable fields are registered.
     * Returning false means no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs the pending update. The flags are snapshotted, each dirty group is recomputed into
     * locals, and views are written only for the groups whose bits are set. Locals that are not
     * recomputed stay null or default, which matters only for groups that are not written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared in one step under the lock. A setter that runs while
            // executeBindings() is working sets new bits, which cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are copied once, after the flags are taken. Every view in this pass is
        // therefore bound from the same handler and statistics, even if a setter runs meanwhile.
        com.pritera.android.microbusiness.ui.crm.StatisticsFragment.StatisticsClickHandler listener = this.listener;
        StatisticsInfo statisticsInfo = this.statisticsInfo;
        FirstClickListener listenerHeaderClick = null;
        SecondClickListener listenerSellClick = null;
        ThirdClickListener listenerCustomerClick = null;
        FourthClickListener listenerProductClick = null;
        FifthClickListener listenerFollowupClick = null;
        String statisticsInfoMonthTotalAmountString = null;
        String statisticsInfoMonthCustomerFollowupTimesString = null;
        String statisticsInfoMonthOrderNumString = null;
        String statisticsInfoMonthOrderBalanceString = null;
        String statisticsInfoMonthNewCustomerString = null;
        String orderNumPercentString = null;
        String feedBackNumPercentString = null;
        String orderMoneyPercentString = null;
        String customerNumPercentString = null;
        String orderMoneyString = null;
        String statisticsInfoYearMonth = null;
        String statisticsInfoCustomerNum = null;
        String statisticsInfoOrderNumString = null;
        String statisticsInfoFeedBackNum = null;
        Drawable orderNumPercentDrawable = null;
        Drawable feedBackNumPercentDrawable = null;
        Drawable orderMoneyPercentDrawable = null;
        Drawable customerNumPercentDrawable = null;
        boolean yearMonthIsYearOnly = false;
        String statisticsInfoDate = null;

        // 0x5 covers the listener bit and the full-rebind bit. After setListener() alone the flags
        // are 0x1, so this block runs and the 0x6 block is skipped. A null handler skips this
        // block and leaves every stub local null, which clears the clicks further down.
        if ((dirtyFlags & 0x5L) != 0 && listener != null) {
            // An existing stub is reused. Its setListener() returns the stub itself because the
            // handler here is known to be non-null.
            mFirstListener = mFirstListener == null ? new FirstClickListener() : mFirstListener;
            listenerHeaderClick = mFirstListener.setListener(listener);
            mSecondListener = mSecondListener == null ? new SecondClickListener() : mSecondListener;
            listenerSellClick = mSecondListener.setListener(listener);
            mThirdListener = mThirdListener == null ? new ThirdClickListener() : mThirdListener;
            listenerCustomerClick = mThirdListener.setListener(listener);
            mFourthListener = mFourthListener == null ? new FourthClickListener() : mFourthListener;
            listenerProductClick = mFourthListener.setListener(listener);
            mFifthListener = mFifthListener == null ? new FifthClickListener() : mFifthListener;
            listenerFollowupClick = mFifthListener.setListener(listener);
        }
        // 0x6 covers the statistics bit and the full-rebind bit. After setStatisticsInfo() alone
        // the flags are 0x2, so texts and icons are rebuilt but the click wiring is not.
        if ((dirtyFlags & 0x6L) != 0) {
                // These defaults hold when statisticsInfo is null: the month stays null and every
                // percentage is 0.0.
                String statisticsInfoMonth = null;
                double statisticsInfoOrderNumPercent = 0.0;
                double statisticsInfoFeedBackNumPercent = 0.0;
                double statisticsInfoOrderMoneyPercent = 0.0;
                double statisticsInfoCustomerNumPercent = 0.0;
                double statisticsInfoTotalOrderMoney = 0.0;

                // With a null statisticsInfo the defaults above remain. The month labels then
                // begin with the text null, and every percentage shows "0.0%" with the rising
                // icon. The order, customer and feedback counts and yearMonth stay null.
                if (statisticsInfo != null) {
                    // read statisticsInfo.month
                    statisticsInfoMonth = statisticsInfo.month;
                    // read statisticsInfo.orderNumPercent
                    statisticsInfoOrderNumPercent = statisticsInfo.orderNumPercent;
                    // read statisticsInfo.yearMonth
                    statisticsInfoYearMonth = statisticsInfo.yearMonth;
                    // read statisticsInfo.feedBackNumPercent
                    statisticsInfoFeedBackNumPercent = statisticsInfo.feedBackNumPercent;
                    // read statisticsInfo.customerNum
                    statisticsInfoCustomerNum = statisticsInfo.customerNum;
                    // read statisticsInfo.orderMoneyPercent
                    statisticsInfoOrderMoneyPercent = statisticsInfo.orderMoneyPercent;
                    // read statisticsInfo.customerNumPercent
                    statisticsInfoCustomerNumPercent = statisticsInfo.customerNumPercent;
                    // read statisticsInfo.orderMoney
                    statisticsInfoTotalOrderMoney = statisticsInfo.orderMoney;
                    // read statisticsInfo.orderNum
                    statisticsInfoOrderNumString = statisticsInfo.orderNum;
                    // read statisticsInfo.feedBackNum
                    statisticsInfoFeedBackNum = statisticsInfo.feedBackNum;
                }


                // read month + "成交总额"
                statisticsInfoMonthTotalAmountString = statisticsInfoMonth + "成交总额";
                // read month + "联系跟进次数"
                statisticsInfoMonthCustomerFollowupTimesString = statisticsInfoMonth + "联系跟进次数";
                // read month + "成交订单数"
                statisticsInfoMonthOrderNumString = statisticsInfoMonth + "成交订单数";
                // read month + "成交订单收支情况"
                statisticsInfoMonthOrderBalanceString = statisticsInfoMonth + "成交订单收支情况";
                // read month + "新增客户数"
                statisticsInfoMonthNewCustomerString = statisticsInfoMonth + "新增客户数";
                // Zero counts as rising. A percentage of 12.5 becomes "12.5%" with the rising
                // icon, and -3.0 becomes "-3.0%" with the falling icon. Java's default double
                // formatting is used, so 5 shows as "5.0%".
                boolean orderNumRising = statisticsInfoOrderNumPercent >= 0.0;
                orderNumPercentString = statisticsInfoOrderNumPercent + "%";
                boolean feedBackNumRising = statisticsInfoFeedBackNumPercent >= 0.0;
                feedBackNumPercentString = statisticsInfoFeedBackNumPercent + "%";
                orderMoneyPercentString = statisticsInfoOrderMoneyPercent + "%";
                boolean orderMoneyRising = statisticsInfoOrderMoneyPercent >= 0.0;
                boolean customerNumRising = statisticsInfoCustomerNumPercent >= 0.0;
                customerNumPercentString = statisticsInfoCustomerNumPercent + "%";
                // Only the order money total goes through MoneyFormatter. The counts are shown as
                // the strings held in StatisticsInfo.
                orderMoneyString = com.pritera.android.microbusiness.util.MoneyFormatter.formatMoney(statisticsInfoTotalOrderMoney);
            if((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= orderNumRising ? 0x400L : 0x200L;
            }
            if((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= feedBackNumRising ? 0x40L : 0x20L;
            }
            if((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= orderMoneyRising ? 0x100L : 0x80L;
            }
            if((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= customerNumRising ? 0x1000L : 0x800L;
            }
                // The length stays 0 for a null yearMonth, which is then handled like any value
                // whose length is not four.
                int statisticsInfoYearMonthLength = 0;
                if (statisticsInfoYearMonth != null) {
                    // read statisticsInfo.yearMonth.length()
                    statisticsInfoYearMonthLength = statisticsInfoYearMonth.length();
                }

                // Each icon is loaded through the view it will decorate. It is rising_gray or
                // falling_gray, depending on the sign test above.
                orderNumPercentDrawable = orderNumRising
                        ? getDrawableFromResource(this.tvOrderNumPercent, com.pritera.android.microbusiness.R.drawable.rising_gray)
                        : getDrawableFromResource(this.tvOrderNumPercent, com.pritera.android.microbusiness.R.drawable.falling_gray);
                feedBackNumPercentDrawable = feedBackNumRising
                        ? getDrawableFromResource(this.tvFeedbackPercent, com.pritera.android.microbusiness.R.drawable.rising_gray)
                        : getDrawableFromResource(this.tvFeedbackPercent, com.pritera.android.microbusiness.R.drawable.falling_gray);
                orderMoneyPercentDrawable = orderMoneyRising
                        ? getDrawableFromResource(this.tvAmountPercent, com.pritera.android.microbusiness.R.drawable.rising_gray)
                        : getDrawableFromResource(this.tvAmountPercent, com.pritera.android.microbusiness.R.drawable.falling_gray);
                customerNumPercentDrawable = customerNumRising
                        ? getDrawableFromResource(this.tvCustomerRatio, com.pritera.android.microbusiness.R.drawable.rising_gray)
                        : getDrawableFromResource(this.tvCustomerRatio, com.pritera.android.microbusiness.R.drawable.falling_gray);
                // read statisticsInfo.yearMonth.length() == 4
                yearMonthIsYearOnly = statisticsInfoYearMonthLength == 4;
            // Chooses the date format. Bit 0x10 means a yearMonth of exactly four characters,
            // shown unchanged. Bit 0x8 means any other length, including a null value, which takes
            // the split below.
            if((dirtyFlags & 0x6L) != 0) {
                if(yearMonthIsYearOnly) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        // Inserts a dot after the fourth character, so a six-character value becomes four
        // characters, a dot and two more. Characters after the sixth are dropped. A non-null value
        // shorter than six characters, other than exactly four, makes substring throw
        // StringIndexOutOfBoundsException. A null yearMonth leaves both parts null, and the result
        // is "null.null".
        if ((dirtyFlags & 0x8L) != 0) {
            // "yyyyMM" is shown as "yyyy.MM"
            String statisticsInfoYear = null;
            String statisticsInfoMonthPart = null;
            if (statisticsInfoYearMonth != null) {
                statisticsInfoYear = statisticsInfoYearMonth.substring(0, 4);
                statisticsInfoMonthPart = statisticsInfoYearMonth.substring(4, 6);
            }
            statisticsInfoDate = statisticsInfoYear + "." + statisticsInfoMonthPart;
        }
        // A four-character yearMonth replaces the date text unchanged. When the statistics group
        // is not dirty the date is reset to null, but dateText is then not written, because its
        // setText also needs the 0x6 mask.
        if ((dirtyFlags & 0x6L) != 0) {
            if (yearMonthIsYearOnly) {
                statisticsInfoDate = statisticsInfoYearMonth;
            }
        }
        else {
            statisticsInfoDate = null;
        }

        // The five stubs are set together. When the handler was null they are all null, which
        // removes the click listeners from these views.
        if ((dirtyFlags & 0x5L) != 0) {
                this.layoutFollowUp.setOnClickListener(listenerFollowupClick);
                this.layoutOrderCount.setOnClickListener(listenerSellClick);
                this.layoutNewCustomer.setOnClickListener(listenerCustomerClick);
                this.layoutAmountItem.setOnClickListener(listenerProductClick);
                this.dateText.setOnClickListener(listenerHeaderClick);
        }
        // Every text and trend icon is rewritten whenever 0x6 is set, with no per-value check. A
        // new StatisticsInfo therefore refreshes all of them even if only one value changed.
        if ((dirtyFlags & 0x6L) != 0) {
                // setDrawableLeft replaces only the left compound drawable, so the trend icon sits
                // beside the percentage text.
                android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvOrderNumPercent, orderNumPercentDrawable);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNumPercent, orderNumPercentString);
                android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvCustomerRatio, customerNumPercentDrawable);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomerRatio, customerNumPercentString);
                android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvFeedbackPercent, feedBackNumPercentDrawable);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFeedbackPercent, feedBackNumPercentString);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFollowUpCount, statisticsInfoMonthOrderBalanceString);
                android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvAmountPercent, orderMoneyPercentDrawable);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmountPercent, orderMoneyPercentString);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.totalAmountText, statisticsInfoMonthTotalAmountString);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.orderCountText, statisticsInfoMonthOrderNumString);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.orderNumText, statisticsInfoOrderNumString);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.orderMoneyText, orderMoneyString);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.newCustomerText, statisticsInfoMonthNewCustomerString);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.customerNumText, statisticsInfoCustomerNum);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.followUpText, statisticsInfoMonthCustomerFollowupTimesString);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.feedBackNumText, statisticsInfoFeedBackNum);
                // dateText receives the dotted yearMonth, the unchanged four-character value, or
                // "null.null" when yearMonth is null.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, statisticsInfoDate);
        }
    }
    // Listener Stub Implementations
    public static class FourthClickListener implements android.view.View.OnClickListener{
        private com.pritera.android.microbusiness.ui.crm.StatisticsFragment.StatisticsClickHandler listener;
        /**
         * Stores the handler and returns this stub, or null when the handler is null. A view
         * therefore gets a listener only when there is a handler to call.
         */
        public FourthClickListener setListener(com.pritera.android.microbusiness.ui.crm.StatisticsFragment.StatisticsClickHandler listener) {
            this.listener = listener;
            return this.listener == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to layoutAmountItem; the clicked view is forwarded to openProductsAnalysis.
            this.listener.openProductsAnalysis(arg0);
        }
    }
    public static class FifthClickListener implements android.view.View.OnClickListener{
        private com.pritera.android.microbusiness.ui.crm.StatisticsFragment.StatisticsClickHandler listener;
        public FifthClickListener setListener(com.pritera.android.microbusiness.ui.crm.StatisticsFragment.StatisticsClickHandler listener) {
            this.listener = listener;
            return this.listener == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to layoutFollowUp; the click goes to openCustomerProfile.
            this.listener.openCustomerProfile(arg0);
        }
    }
    public static class FirstClickListener implements android.view.View.OnClickListener{
        private com.pritera.android.microbusiness.ui.crm.StatisticsFragment.StatisticsClickHandler listener;
        public FirstClickListener setListener(com.pritera.android.microbusiness.ui.crm.StatisticsFragment.StatisticsClickHandler listener) {
            this.listener = listener;
            return this.listener == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to dateText, so a click on the date goes to onHeaderClick.
            this.listener.onHeaderClick(arg0);
        }
    }
    public static class ThirdClickListener implements android.view.View.OnClickListener{
        private com.pritera.android.microbusiness.ui.crm.StatisticsFragment.StatisticsClickHandler listener;
        public ThirdClickListener setListener(com.pritera.android.microbusiness.ui.crm.StatisticsFragment.StatisticsClickHandler listener) {
            this.listener = listener;
            return this.listener == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to layoutNewCustomer; the click goes to openCustomerAnalysis.
            this.listener.openCustomerAnalysis(arg0);
        }
    }
    public static class SecondClickListener implements android.view.View.OnClickListener{
        private com.pritera.android.microbusiness.ui.crm.StatisticsFragment.StatisticsClickHandler listener;
        public SecondClickListener setListener(com.pritera.android.microbusiness.ui.crm.StatisticsFragment.StatisticsClickHandler listener) {
            this.listener = listener;
            return this.listener == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached to layoutOrderCount; the click goes to openSellProfile.
            this.listener.openSellProfile(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): statisticsInfo
        flag 2 (0x4L): null
        flag 3 (0x8L): statisticsInfo.yearMonth.length() == 4 false
        flag 4 (0x10L): statisticsInfo.yearMonth.length() == 4 true
        flag 5 (0x20L): statisticsInfo.feedBackNumPercent >= 0 false
        flag 6 (0x40L): statisticsInfo.feedBackNumPercent >= 0 true
        flag 7 (0x80L): statisticsInfo.orderMoneyPercent >= 0 false
        flag 8 (0x100L): statisticsInfo.orderMoneyPercent >= 0 true
        flag 9 (0x200L): statisticsInfo.orderNumPercent >= 0 false
        flag 10 (0x400L): statisticsInfo.orderNumPercent >= 0 true
        flag 11 (0x800L): statisticsInfo.customerNumPercent >= 0 false
        flag 12 (0x1000L): statisticsInfo.customerNumPercent >= 0 true
    flag mapping end*/
}
