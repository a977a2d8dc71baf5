/*
 * Binds a customer-list screen made of a toolbar, two tab views, an add button and a refreshable
 * list. setViewModel stores a ClickHandler and schedules a rebind. executeBindings then wraps the
 * handler in three reusable listener objects and installs them: tabAll calls showCustomerStatuses,
 * tabPending calls showTraceStatuses, and the button in slot 3 calls onAddCustomer. No field is
 * observed, so a rebind happens only through setViewModel or invalidateAll.
 */
package com.pritera.android.microbusiness.binding;

import android.view.View;

import com.luck.picture.lib.R;

public class ToolbarSearchBinding extends ToolbarSearchBindingBase {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and slots 1 to 3 are the views that get click bindings. These ids
        // fill the remaining slots, 4 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.btnReturn, 5);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.title, 6);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.imgSerach, 7);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.imgMsg, 8);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.lineOrange, 9);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.frameLayout, 10);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.loadingview, 11);
        sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 12);
    }
    // dirty bits: 0x1 view model, 0x2 everything
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Holds the ImageButton from slot 3, the view that receives the onAddCustomer listener; the
     * base class has no field for it.
     */
    private final android.widget.ImageButton mboundView1;
    // listeners
    private OnFirstClickListener mFirstListener;
    /**
     * Each listener stub is created on first use and reused on later passes; only its handler
     * reference is replaced.
     */
    private OnSecondClickListener mSecondListener;
    private OnThirdClickListener mThirdListener;

    public ToolbarSearchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Thirteen slots cover indices 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ToolbarSearchBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, so tabAll comes from slot 2 and
        // tabPending from slot 1. Both are CheckedTextView, so swapping them would still compile
        // but would attach each handler method to the other tab.
        super(bindingComponent, root, 0
            , (android.widget.CheckedTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.CheckedTextView) bindings[1]
            );
        // Clears the binding tags of tabAll, tabPending, the root and the slot 3 button, the views
        // that mapBindings found by tag.
        this.tabAll.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageButton) bindings[3];
        this.mboundView1.setTag(null);
        this.tabPending.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 & 0x3 is non-zero, so the next pass reinstalls all three listeners even if
                // setViewModel was never called. In that case viewModel is null and each view's
                // listener is set to null.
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
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    public void setViewModel(com.pritera.android.microbusiness.ui.crm.CustomerManagementFragment.ClickHandler viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 records a new handler, and the mask 0x3 in executeBindings picks it up.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock keeps a setViewModel call made during a
            // pass from being lost, because it sets a new bit for the next pass.
            mDirtyFlags = 0;
        }
        com.pritera.android.microbusiness.ui.crm.CustomerManagementFragment.ClickHandler viewModel = this.viewModel;
        android.view.View.OnClickListener viewModelShowCustomerStatusesAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelAddCustomerAndroidViewViewOnClickListener = null;
        com.pritera.android.microbusiness.binding.ToolbarSearchBinding.OnFirstClickListener viewModelShowTraceStatusesAndroidViewViewOnClickListener = null;

        // Both checks use the same mask 0x3. The listeners are rebuilt and installed whenever the
        // handler bit 0x1 or the full-invalidate bit 0x2 is set.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the three locals stay null, so the calls below remove the
                // views' click listeners instead of keeping the old ones.
                if (viewModel != null) {
                    // read viewModel::showTraceStatuses
                    viewModelShowTraceStatusesAndroidViewViewOnClickListener = (((mFirstListener == null) ? (mFirstListener = new OnFirstClickListener()) : mFirstListener).setValue(viewModel));
                    // read viewModel::showCustomerStatuses
                    viewModelShowCustomerStatusesAndroidViewViewOnClickListener = (((mSecondListener == null) ? (mSecondListener = new OnSecondClickListener()) : mSecondListener).setValue(viewModel));
                    // read viewModel::onAddCustomer
                    viewModelAddCustomerAndroidViewViewOnClickListener = (((mThirdListener == null) ? (mThirdListener = new OnThirdClickListener()) : mThirdListener).setValue(viewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setViewModel(h), a tap on tabAll calls h.showCustomerStatuses with
            // that view, and a tap on tabPending calls h.showTraceStatuses.
            this.tabAll.setOnClickListener(viewModelShowCustomerStatusesAndroidViewViewOnClickListener);
            this.mboundView1.setOnClickListener(viewModelAddCustomerAndroidViewViewOnClickListener);
            this.tabPending.setOnClickListener(viewModelShowTraceStatusesAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnFirstClickListener implements android.view.View.OnClickListener{
        private com.pritera.android.microbusiness.ui.crm.CustomerManagementFragment.ClickHandler value;
        public OnFirstClickListener setValue(com.pritera.android.microbusiness.ui.crm.CustomerManagementFragment.ClickHandler value) {
            this.value = value;
            // Returning null for a null handler lets executeBindings pass the result straight to
            // setOnClickListener, which clears the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is not null here, because the stub is installed only when setValue returned
            // it, which happens only for a non-null handler.
            this.value.showTraceStatuses(arg0);
        }
    }
    public static class OnSecondClickListener implements android.view.View.OnClickListener{
        private com.pritera.android.microbusiness.ui.crm.CustomerManagementFragment.ClickHandler value;
        public OnSecondClickListener setValue(com.pritera.android.microbusiness.ui.crm.CustomerManagementFragment.ClickHandler value) {
            this.value = value;
            // Same contract as the first stub: a null handler gives null, so no listener is
            // installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the handler that the latest binding pass stored.
            this.value.showCustomerStatuses(arg0);
        }
    }
    public static class OnThirdClickListener implements android.view.View.OnClickListener{
        private com.pritera.android.microbusiness.ui.crm.CustomerManagementFragment.ClickHandler value;
        public OnThirdClickListener setValue(com.pritera.android.microbusiness.ui.crm.CustomerManagementFragment.ClickHandler value) {
            this.value = value;
            // A non-null handler returns this same reused instance, so the button keeps one
            // listener object across passes.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls onAddCustomer on the handler stored by the last pass that saw a non-null view
            // model.
            this.value.onAddCustomer(arg0);
        }
    }
}
