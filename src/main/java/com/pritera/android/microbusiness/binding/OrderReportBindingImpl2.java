/*
 * Binds the order report screen: a toolbar included from another layout, two date buttons, a
 * search control, and three amount text views fed from the view model's observable fields. Three
 * setters (view model, title, activity) and four observable slots each raise one bit in
 * mDirtyFlags. executeBindings tests masks of those bits to recompute only the affected values
 * before writing them to views. Click listeners are cached per binding and pointed at the current
 * activity. The included toolbar binding is invalidated, checked for pending work and executed
 * together with this one.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.net.BillResult;
import com.pritera.android.microbusiness.ui.me.mydealer.OrderReportActivity;
import com.pritera.android.microbusiness.util.MoneyFormatter;

public class OrderReportBindingImpl2 extends OrderReportBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 11 matches the slot count passed to mapBindings; the root at slot 0 holds one include,
        // whose binding is placed in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
            0,
            new String[]{"include_toolbar"},
            new int[]{7},
            new int[]{R.layout.include_toolbar});
        // Views that have ids but no bound values take slots 8 to 10, after the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 8);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 9);
        sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 10);
    }

    // views
    @NonNull
    private final com.pritera.android.microbusiness.binding.ShopCartTitleBinding toolbar;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each listener is created on first need and then reused, and it is pointed at the latest
     * activity on every pass that handles the activity bit.
     */
    private EndTimeClickListener endTimeListener;
    private SearchClickListener searchListener;
    private StartTimeClickListener startTimeListener;
    /**
     * Bits: 0x1 end date, 0x2 start date, 0x4 order money, 0x8 view model, 0x10 title, 0x20
     * activity, 0x40 full rebind.
     */
    private long mDirtyFlags = -1L;

    public OrderReportBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private OrderReportBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 4 gives observable slots 0 to 3, used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageButton) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[10]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.btnSearch.setTag(null);
        this.btnExport.setTag(null);
        this.ibBack.setTag(null);
        this.toolbar = (com.pritera.android.microbusiness.binding.ShopCartTitleBinding) bindings[7];
        // Marks the toolbar binding as contained in this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTotal.setTag(null);
        this.tvCount.setTag(null);
        this.tvEmpty.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set, but every mask tested in executeBindings includes 0x40, so a
                // full rebind recomputes every value.
                mDirtyFlags = 0x40L;
        }
        // The included toolbar keeps its own dirty state, so it has to be invalidated on its own
        // as well.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the toolbar also counts, because this binding's executeBindings is what
        // runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.pritera.android.microbusiness.ui.me.mydealer.OrderReportActivity.OrderReportViewModel ViewModel) {
        // Slot 3 observes the view model object itself; registering again drops the observer on
        // any earlier view model.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setActivity(@Nullable com.pritera.android.microbusiness.ui.me.mydealer.OrderReportActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the object was registered under, so each case maps one slot to
        // its own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEndDate((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelStartDate((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelOrderMoney((android.databinding.ObservableField<com.pritera.android.microbusiness.data.net.BillResult.OrdersStat>) object, fieldId);
            case 3 :
                return onChangeViewModel((com.pritera.android.microbusiness.ui.me.mydealer.OrderReportActivity.OrderReportViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEndDate(android.databinding.ObservableField<java.lang.String> ViewModelEndDate, int fieldId) {
        // Only field id 0, a change of the whole value, marks the end date dirty; other ids return
        // false and ask for no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStartDate(android.databinding.ObservableField<java.lang.String> ViewModelStartDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderMoney(android.databinding.ObservableField<com.pritera.android.microbusiness.data.net.BillResult.OrdersStat> ViewModelOrderMoney, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.pritera.android.microbusiness.ui.me.mydealer.OrderReportActivity.OrderReportViewModel ViewModel, int fieldId) {
        // Bit 0x8 appears in masks 0x49, 0x4a and 0x4c, so a view model change re-reads the end
        // date, start date and order money together.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.mTitle;
        OrderReportActivity activity = this.mActivity;
        OrderReportActivity.OrderReportViewModel viewModel = this.mViewModel;
        EndTimeClickListener endTimeClickListener = null;
        StartTimeClickListener startTimeClickListener = null;
        SearchClickListener searchClickListener = null;
        java.lang.String ViewModelEndDateGet = null;
        java.lang.String ViewModelStartDateGet = null;
        java.lang.String totalText = null;
        java.lang.String payText = null;
        java.lang.String unpaidText = null;

        // 0x60 is activity (0x20) or full rebind (0x40); with a null activity the listener locals
        // stay null, and the later setOnClickListener calls remove the handlers.
        if ((dirtyFlags & 0x60L) != 0 && activity != null) {
            endTimeClickListener = ((endTimeListener == null) ? (endTimeListener = new EndTimeClickListener()) : endTimeListener).setActivity(activity);
            startTimeClickListener = ((startTimeListener == null) ? (startTimeListener = new StartTimeClickListener()) : startTimeListener).setActivity(activity);
            searchClickListener = ((searchListener == null) ? (searchListener = new SearchClickListener()) : searchListener).setActivity(activity);
        }
        if ((dirtyFlags & 0x4fL) != 0) {
            // 0x49 is full rebind, view model or end date; for example, a new view model (0x8)
            // re-reads all three fields, while an end-date change (0x1) re-reads only this one.
            if ((dirtyFlags & 0x49L) != 0) {
                // read viewModel.endDate
                ObservableField<String> ViewModelEndDate = (viewModel != null) ? viewModel.endDate : null;
                // Registers slot 0 again on each pass so the observer follows whichever
                // ObservableField the current view model holds, and a null clears it.
                updateRegistration(0, ViewModelEndDate);
                if (ViewModelEndDate != null) {
                    ViewModelEndDateGet = ViewModelEndDate.get();
                }
            }
            if ((dirtyFlags & 0x4aL) != 0) {
                // read viewModel.startDate
                ObservableField<String> ViewModelStartDate = (viewModel != null) ? viewModel.startDate : null;
                updateRegistration(1, ViewModelStartDate);
                if (ViewModelStartDate != null) {
                    ViewModelStartDateGet = ViewModelStartDate.get();
                }
            }
            if ((dirtyFlags & 0x4cL) != 0) {
                // read viewModel.orderMoney
                ObservableField<BillResult.OrdersStat> ViewModelOrderMoney = (viewModel != null) ? viewModel.orderMoney : null;
                updateRegistration(2, ViewModelOrderMoney);
                // A missing view model, field or value all lead to zero amounts, so the three
                // views show a formatted zero.
                BillResult.OrdersStat viewModelOrderMoneyGet = (ViewModelOrderMoney != null) ? ViewModelOrderMoney.get() : null;
                double viewModelOrderMoneyGetRepresentOrderDouble = 0;
                double viewModelOrderMoneyGetRepresentPayMoney = 0;
                if (viewModelOrderMoneyGet != null) {
                    viewModelOrderMoneyGetRepresentOrderDouble = viewModelOrderMoneyGet.orderMoney;
                    viewModelOrderMoneyGetRepresentPayMoney = viewModelOrderMoneyGet.payMoney;
                }
                java.lang.String viewModelOrderMoneyGetRepresentOrderString = MoneyFormatter.formatMoney(viewModelOrderMoneyGetRepresentOrderDouble);
                java.lang.String viewModelOrderMoneyGetRepresentPayMoneyString = MoneyFormatter.formatMoney(viewModelOrderMoneyGetRepresentPayMoney);
                // Every amount goes through the same rmb_s string; for example, orderMoney 100 and
                // payMoney 40 give texts built from 100, 40 and 100 - 40 = 60.
                totalText = this.tvTotal.getResources().getString(R.string.rmb_s, viewModelOrderMoneyGetRepresentOrderString);
                payText = this.tvCount.getResources().getString(R.string.rmb_s, viewModelOrderMoneyGetRepresentPayMoneyString);
                // unpaid amount: order money minus paid money
                java.lang.String unpaidString = MoneyFormatter.formatMoney(viewModelOrderMoneyGetRepresentOrderDouble - viewModelOrderMoneyGetRepresentPayMoney);
                // The difference is taken on the raw doubles before formatting, so it is negative
                // when payMoney is larger than orderMoney.
                unpaidText = this.tvEmpty.getResources().getString(R.string.rmb_s, unpaidString);
            }
        }

        if ((dirtyFlags & 0x60L) != 0) {
            this.btnSearch.setOnClickListener(endTimeClickListener);
            this.btnExport.setOnClickListener(startTimeClickListener);
            this.ibBack.setOnClickListener(searchClickListener);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindingAdapter.setText(this.btnSearch, ViewModelEndDateGet);
        }
        if ((dirtyFlags & 0x4aL) != 0) {
            TextViewBindingAdapter.setText(this.btnExport, ViewModelStartDateGet);
        }
        // 0x50 is title (0x10) or full rebind; the title is handed to the toolbar binding, not to
        // a view here.
        if ((dirtyFlags & 0x50L) != 0) {
            this.toolbar.setText(title);
        }
        if ((dirtyFlags & 0x4cL) != 0) {
            TextViewBindingAdapter.setText(this.tvTotal, totalText);
            TextViewBindingAdapter.setText(this.tvCount, payText);
            TextViewBindingAdapter.setText(this.tvEmpty, unpaidText);
        }
        // Runs the toolbar's own pending bindings after this pass, including the title just pushed
        // into it.
        executeBindingsOn(this.toolbar);
    }
    // Listener Stub Implementations
    public static class StartTimeClickListener implements android.view.View.OnClickListener{
        private com.pritera.android.microbusiness.ui.me.mydealer.OrderReportActivity value;
        /**
         * Returns null for a null activity, so the caller's setOnClickListener gets null and
         * removes the handler instead of keeping one with no activity behind it.
         */
        public StartTimeClickListener setActivity(com.pritera.android.microbusiness.ui.me.mydealer.OrderReportActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the activity's start-time handler.
            this.value.onClickStartTime(arg0);
        }
    }
    public static class SearchClickListener implements android.view.View.OnClickListener{
        private com.pritera.android.microbusiness.ui.me.mydealer.OrderReportActivity value;
        /**
         * Same contract as the other listeners: a null activity yields null, which clears the
         * click handler.
         */
        public SearchClickListener setActivity(com.pritera.android.microbusiness.ui.me.mydealer.OrderReportActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickSearch(arg0);
        }
    }
    public static class EndTimeClickListener implements android.view.View.OnClickListener{
        private com.pritera.android.microbusiness.ui.me.mydealer.OrderReportActivity value;
        /**
         * Reused across passes, so only the target activity changes between rebinds, not the
         * listener instance.
         */
        public EndTimeClickListener setActivity(com.pritera.android.microbusiness.ui.me.mydealer.OrderReportActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickEndTime(arg0);
        }
    }

}
