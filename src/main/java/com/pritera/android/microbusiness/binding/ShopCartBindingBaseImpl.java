/*
 * Keeps a cart badge TextView in step with the ObservableInt count held by a ShopCartPresenter
 * view model. Setting the view model, or a change to the observed count, ORs a bit into
 * mDirtyFlags and asks for a rebind. executeBindings then takes and clears the flags under the
 * lock, moves the observer onto the current count, and writes the count as text along with its
 * visibility. The constructor maps the views and calls invalidateAll last, so the first pass
 * writes the badge even when no view model has been set.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.BR;
import com.pritera.android.microbusiness.presenter.ShopCartPresenter;

/**
 * What the data-binding compiler would generate for view_shop_cart: tvCount shows
 * viewModel.shopcartCount and is hidden while the cart is empty. Dirty bits: 0x1 shopcartCount,
 * 0x2 viewModel, 0x4 full rebind.
 */
public class ShopCartBindingBaseImpl extends ShopCartBindingBase {

    /**
     * Both are null because the layout includes no other layouts and maps no view by id, so
     * mapBindings fills only the tagged slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final FrameLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ShopCartBindingBaseImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots are requested: slot 0 is the FrameLayout root and slot 1 is the count
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ShopCartBindingBaseImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 gives one observable slot, id 0, which updateRegistration and
        // onFieldChange use for shopcartCount.
        super(bindingComponent, root, 1
                , (TextView) bindings[1]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCount.setTag(null);
        setRootTag(root);
        // Only the full-rebind bit is set here, so with no view model the first pass shows "0" and
        // hides the badge.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, because a full rebind already covers every other
            // bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(ShopCartPresenter.ShopCartViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered observable; any other id returns false, so no
                // rebind is requested.
                return onChangeViewModelShopcartCount((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelShopcartCount(ObservableInt ViewModelShopcartCount, int fieldId) {
        // Only BR._all marks the count dirty; any other field id returns false and leaves the
        // flags alone.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed under one lock, so a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        ShopCartPresenter.ShopCartViewModel viewModel = this.viewModel;
        ObservableInt viewModelShopcartCount = null;
        int viewModelShopcartCountGet = 0;
        java.lang.String viewModelShopcartCountString = null;
        int viewModelShopcartCountInt0ViewGONEViewVISIBLE = 0;

        // The 0x7 mask matches any of the three bits, so every change rewrites both the text and
        // the visibility.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.shopcartCount
                viewModelShopcartCount = viewModel.shopcartCount;
            }
            // This runs even when the count is null, so swapping or removing the view model moves
            // slot 0's listener off the old ObservableInt.
            updateRegistration(0, viewModelShopcartCount);
            if (viewModelShopcartCount != null) {
                // read viewModel.shopcartCount.get()
                viewModelShopcartCountGet = viewModelShopcartCount.get();
            }
            // String.valueOf(viewModel.shopcartCount)
            viewModelShopcartCountString = java.lang.String.valueOf(viewModelShopcartCountGet);
            // viewModel.shopcartCount > 0 ? View.VISIBLE : View.GONE
            viewModelShopcartCountInt0ViewGONEViewVISIBLE = viewModelShopcartCountGet > 0 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.tvCount, viewModelShopcartCountString);
            this.tvCount.setVisibility(viewModelShopcartCountInt0ViewGONEViewVISIBLE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.shopcartCount
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
