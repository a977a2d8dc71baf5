/*
 * Concrete binding for a sell summary screen. It shows a formatted monthly sales amount twice and
 * wires a fragment into an included order-status layout. Setters and observable callbacks each OR
 * one bit into dirtyFlags and request a rebind. executeBindings then uses the masks 0x15 and 0x18
 * to update only the views those bits affect. Invalidation sets bit 0x10, which both masks
 * include, so the first pass updates everything and cascades into the nested orderStatus binding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableDouble;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.sell.SellFragment;
import com.pritera.android.microbusiness.util.MoneyFormatter;

public class SellSummaryBinding extends SellBottomBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    // views
    private final ScrollView scrollView;
    private final TextView monthlySaleLabel;
    private final TextView monthlySaleValue;
    private final LinearLayout linearLayout2;
    /**
     * Starts as all ones so the instance reports pending bindings until invalidateAll sets 0x10.
     */
    private long dirtyFlags = -1L;

    static {
        // Eight slots; the linear layout in slot 3 includes include_order_status_seller2, whose
        // nested binding is placed in slot 4.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(
                3, new String[]{"include_order_status_seller2"}, new int[]{4}, new int[]{R.layout.include_order_status_seller2});
        // Slots 5 to 7 come from ids; slots 0 to 3 are the root and the tagged views read by the
        // constructor.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.fs_tv1, 5);
        viewsWithIds.put(R.id.linearLayout, 6);
        viewsWithIds.put(R.id.btnActivate, 7);
    }

    public SellSummaryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private SellSummaryBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // localFieldCount is 3, one slot per case in onFieldChange: 0 for the monthly sale, 1 for
        // the order status, 2 for the refresh model.
        super(bindingComponent,
                root,
                3,
                (Button) bindings[7],
                (TextView) bindings[5],
                (LinearLayout) bindings[6],
                (SellBindingBase) bindings[4]);
        // Each tagged view has its tag cleared after mapping; the root is set to this binding by
        // setRootTag below.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.monthlySaleLabel = (TextView) bindings[1];
        this.monthlySaleLabel.setTag(null);
        this.monthlySaleValue= (TextView) bindings[2];
        this.monthlySaleValue.setTag(null);
        this.linearLayout2 = (LinearLayout) bindings[3];
        this.linearLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested order-status binding also counts as pending here.
        if (orderStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setRefreshUserViewModel(SellFragment.RefreshUserViewModel refreshUserViewModel) {
        // Registers the model in observable slot 2 before storing it, so later changes to the
        // model arrive as case 2 in onFieldChange.
        updateRegistration(2, refreshUserViewModel);
        this.refreshUserViewModel = refreshUserViewModel;
        synchronized (this) {
            // Bit 0x4 falls inside mask 0x15, so the next executeBindings re-reads
            // monthlySaleMoney from the new model.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setSellFragment(SellFragment sellFragment) {
        this.sellFragment = sellFragment;
        synchronized (this) {
            // Bit 0x8 falls inside mask 0x18 only, so the next pass passes the fragment to
            // orderStatus without reformatting the amount.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts the object to the type registered in that slot; an unregistered slot
        // returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0:
                return onChangeMonthlySale((ObservableDouble) object, fieldId);
            case 1:
                return onChangeOrderStatus((SellBindingBase) object, fieldId);
            case 2:
                return onChangeRefreshUserViewModel((SellFragment.RefreshUserViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMonthlySale(ObservableDouble monthlySale, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets 0x2, which neither mask 0x15 nor 0x18 includes; the next pass still calls
     * executeBindingsOn for the nested binding.
     */
    private boolean onChangeOrderStatus(SellBindingBase OrderStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRefreshUserViewModel(SellFragment.RefreshUserViewModel RefreshUserViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly 0x10 and invalidates the nested binding, so both are fully rebound on
            // the next frame.
            dirtyFlags = 0x10L;
        }
        orderStatus.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final SellFragment sellFragment = this.sellFragment;
        double monthlySaleMoney = 0.0;
        SellFragment.RefreshUserViewModel refreshUserViewModel = this.refreshUserViewModel;
        // If the model or its field is null, the amount falls back to monthlySaleMoney, 0.0, so
        // the text shows the formatted zero instead of failing.
        ObservableDouble monthlySale = null;
        String monthlySaleStringMonthlySale = null;
        // 0x15 is 0x10 | 0x4 | 0x1: a full invalidation, a new model or a change in the observable
        // amount. A lone 0x8 skips this block.
        if ((dirtyFlags & 0x15L) != 0) {
            if (refreshUserViewModel != null) {
                monthlySale = refreshUserViewModel.monthlySaleMoney;
            }
            // Registers the current ObservableDouble in slot 0, which also moves the listener off
            // any earlier one; null unregisters the slot.
            updateRegistration(0, monthlySale);
            // Formats once and reuses the string for both text views below.
            monthlySaleStringMonthlySale = MoneyFormatter.formatMoney(monthlySale != null ? monthlySale.get() : monthlySaleMoney);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.monthlySaleLabel, monthlySaleStringMonthlySale);
            TextViewBindingAdapter.setText(this.monthlySaleValue, monthlySaleStringMonthlySale);
        }
        // 0x18 is 0x10 | 0x8, a full invalidation or a new fragment; sellFragment must implement
        // View.OnClickListener or the cast throws, although a null fragment passes through the
        // cast.
        if ((dirtyFlags & 0x18L) != 0) {
            this.orderStatus.setFragment(sellFragment);
            this.orderStatus.setClickListener((View.OnClickListener) sellFragment);
        }
        // Runs in every pass, whatever bits were set, so pending changes in the included layout
        // are applied within this binding's cycle.
        executeBindingsOn(this.orderStatus);
    }

}
