/*
 * Connects the sell screen to two inputs. A SellFragment provides click handlers for four rows and
 * is also passed to the included order-status binding. A RefreshUserViewModel provides an
 * ObservableDouble whose value is formatted into two text views. Setters and observable callbacks
 * set bits in mDirtyFlags; executeBindings takes and clears those bits, updates only the matching
 * views, and then runs the included binding. The double is re-registered as local field 0 on each
 * money pass, so a change to it marks bit 1 and triggers a new pass.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableDouble;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.sell.SellFragment;
import com.pritera.android.microbusiness.util.MoneyFormatter;

public class SellFragmentBinding extends SellFooterBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are 16 entries in all: layout index 1 includes include_order_status_seller into
        // entry 8, and the views with ids are placed in entries 9 to 15.
        sIncludes = new IncludedLayouts(16);
        sIncludes.setIncludes(1, new String[]{"include_order_status_seller"}, new int[]{8}, new int[]{R.layout.include_order_status_seller});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sellerLinearLayout, 9);
        sViewsWithIds.put(R.id.tv_beingaffirm, 10);
        sViewsWithIds.put(R.id.tv_staypay, 11);
        sViewsWithIds.put(R.id.tv_consignment, 12);
        sViewsWithIds.put(R.id.tv_beconsignment, 13);
        sViewsWithIds.put(R.id.linearLayout, 14);
        sViewsWithIds.put(R.id.btnActivate, 15);
    }

    /**
     * The bits are 1 for the money double, 2 for the order-status binding, 4 for the view model, 8
     * for the fragment and 16 for a full refresh.
     */
    private long mDirtyFlags;

    private SellerClickListener sellerClickListener;
    private StaypayClickListener staypayClickListener;
    private ConsignmentClickListener consignmentClickListener;
    private ActivateClickListener activateClickListener;

    private final FrameLayout frameLayoutRoot;
    private final LinearLayout linearLayoutRoot;

    private final TextView tvMonthlySaleMoneyA;
    private final TextView tvMonthlySaleMoneyB;

    private final RelativeLayout relativeLayoutA;
    private final RelativeLayout relativeLayoutB;
    private final RelativeLayout relativeLayoutC;
    private final RelativeLayout relativeLayoutD;

    public SellFragmentBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 16, sIncludes, sViewsWithIds));
    }

    private SellFragmentBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The local field count is 3 because up to three observables are tracked at once: 0 for
        // the money double, 1 for order status and 2 for the view model.
        super(bindingComponent, view, 3, (Button) objects[15], (LinearLayout) objects[14], (OrderCountBindingBase) objects[8], (LinearLayout) objects[9], (TextView) objects[13], (TextView) objects[10], (TextView) objects[12], (TextView) objects[11]);

        this.mDirtyFlags = -1L;

        this.frameLayoutRoot = (FrameLayout) objects[0];
        this.frameLayoutRoot.setTag(null);
        this.linearLayoutRoot = (LinearLayout) objects[1];
        this.linearLayoutRoot.setTag(null);

        this.tvMonthlySaleMoneyA = (TextView) objects[2];
        this.tvMonthlySaleMoneyA.setTag(null);
        this.tvMonthlySaleMoneyB = (TextView) objects[3];
        this.tvMonthlySaleMoneyB.setTag(null);

        this.relativeLayoutA = (RelativeLayout) objects[4];
        this.relativeLayoutA.setTag(null);
        this.relativeLayoutB = (RelativeLayout) objects[5];
        this.relativeLayoutB.setTag(null);
        this.relativeLayoutC = (RelativeLayout) objects[6];
        this.relativeLayoutC.setTag(null);
        this.relativeLayoutD = (RelativeLayout) objects[7];
        this.relativeLayoutD.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is part of both masks, 0x18 and 0x15, so a full refresh rebinds the listeners
            // and the money text.
            mDirtyFlags = 16L;
        }
        // Marking the included binding too makes its next run refresh everything it shows.
        orderStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (orderStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void setSellFragment(SellFragment sellFragment) {
        this.sellFragment = sellFragment;
        synchronized (this) {
            // Bit 8 is part of mask 0x18, so a new fragment rebinds the four listeners and is
            // passed down to orderStatus.
            mDirtyFlags |= 8L;
        }
        super.requestRebind();
    }

    public void setRefreshUserViewModel(SellFragment.RefreshUserViewModel refreshUserViewModel) {
        // updateRegistration(2, ...) stops observing the view model previously held in local field
        // 2 and starts observing this one. A null argument only drops the old one.
        updateRegistration(2, refreshUserViewModel);
        this.refreshUserViewModel = refreshUserViewModel;
        synchronized (this) {
            // Bit 4 is part of mask 0x15, so a new view model makes the next pass re-read
            // monthlySaleMoney and re-register it.
            mDirtyFlags |= 4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId tells which registered observable fired. Returning true asks the framework
        // to schedule a rebind for the bit just set.
        switch (localFieldId) {
            case 0:
                return onChangeMonthlySaleMoney((ObservableDouble) object, fieldId);
            case 1:
                return onChangeOrderStatusSeller((OrderCountBindingBase) object, fieldId);
            case 2:
                return onChangeRefreshUserViewModel((SellFragment.RefreshUserViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeMonthlySaleMoney(ObservableDouble observableDouble, int fieldId) {
        // fieldId 0 is the whole-object change that ObservableDouble.set reports. Changes to a
        // specific property id return false and schedule no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOrderStatusSeller(OrderCountBindingBase orderStatus, int fieldId) {
        // A whole-object change from the included order-status binding sets bit 2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRefreshUserViewModel(SellFragment.RefreshUserViewModel refreshUserViewModel, int fieldId) {
        // Only a whole-object change on the view model sets bit 4. A change to a specific property
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the bits under one lock means a change that arrives during the pass
        // sets a new bit instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        ObservableDouble monthlySaleMoney = null;
        String tvMonthlySaleMoneyText = null;

        SellFragment sellFragment = this.sellFragment;
        SellFragment.RefreshUserViewModel refreshUserViewModel = this.refreshUserViewModel;
        View.OnClickListener sellerClickListener = null, consignmentClickListener = null;
        StaypayClickListener staypayClickListener = null;
        ActivateClickListener activateClickListener = null;

        // 0x18 combines bits 8 and 16. When sellFragment is null the four locals stay null, and
        // the rows' handlers are cleared below.
        if ((dirtyFlags & 0x18L) != 0 && sellFragment != null) {
            if (this.sellerClickListener == null) {
                this.sellerClickListener = new SellerClickListener();
            }
            sellerClickListener = this.sellerClickListener.bind(sellFragment);
            if (this.consignmentClickListener == null) {
                this.consignmentClickListener = new ConsignmentClickListener();
            }
            consignmentClickListener = this.consignmentClickListener.bind(sellFragment);
            if (this.activateClickListener == null) {
                this.activateClickListener = new ActivateClickListener();
            }
            activateClickListener = this.activateClickListener.bind(sellFragment);
            if (this.staypayClickListener == null) {
                this.staypayClickListener = new StaypayClickListener();
            }
            staypayClickListener = this.staypayClickListener.bind(sellFragment);
        }

        // 0x15 combines bits 1, 4 and 16: a money change, a new view model or a full refresh.
        if ((dirtyFlags & 0x15L) != 0) {
            if (refreshUserViewModel != null) {
                monthlySaleMoney = refreshUserViewModel.monthlySaleMoney;
            }
            // The call runs even when monthlySaleMoney is null, so an earlier double is no longer
            // observed after the view model is cleared.
            updateRegistration(0, monthlySaleMoney);

            // A missing double is shown as formatted 0.0. For example, after
            // setRefreshUserViewModel(null), both money views display
            // MoneyFormatter.formatMoney(0.0) instead of keeping the old amount.
            if (monthlySaleMoney != null) {
                tvMonthlySaleMoneyText = MoneyFormatter.formatMoney(monthlySaleMoney.get());
            } else {
                tvMonthlySaleMoneyText = MoneyFormatter.formatMoney(0.0);
            }
        }

        if ((dirtyFlags & 0x15L) != 0) {
            // Both money views always receive the same string.
            TextViewBindingAdapter.setText(tvMonthlySaleMoneyA, tvMonthlySaleMoneyText);
            TextViewBindingAdapter.setText(tvMonthlySaleMoneyB, tvMonthlySaleMoneyText);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.relativeLayoutA.setOnClickListener(sellerClickListener);
            this.relativeLayoutB.setOnClickListener(consignmentClickListener);
            this.relativeLayoutC.setOnClickListener(staypayClickListener);
            this.relativeLayoutD.setOnClickListener(activateClickListener);

            // The fragment is passed down to the included binding even when it is null.
            orderStatus.setSellFragment(sellFragment);
        }
        // The included binding runs after this binding's own updates, within the same pass.
        executeBindingsOn(orderStatus);
    }

    /**
     * bind returns null for a null fragment, so setOnClickListener clears the handler instead of
     * installing one whose onClick would dereference null. onClick forwards the tapped view to
     * onSellerClick.
     */
    public static class SellerClickListener implements View.OnClickListener {
        private SellFragment value;

        public SellerClickListener bind(SellFragment value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onSellerClick(arg0);
        }
    }

    /**
     * Follows the same bind rule and forwards taps to onStaypayClick; it is attached to
     * relativeLayoutC.
     */
    public static class StaypayClickListener implements View.OnClickListener {
        private SellFragment value;

        public StaypayClickListener bind(SellFragment value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onStaypayClick(arg0);
        }
    }

    /**
     * Follows the same bind rule and forwards taps to onConsignmentClick; it is attached to
     * relativeLayoutB.
     */
    public static class ConsignmentClickListener implements View.OnClickListener {
        private SellFragment value;

        public ConsignmentClickListener bind(SellFragment value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onConsignmentClick(arg0);
        }
    }

    /**
     * Follows the same bind rule and forwards taps to onActivateClick; it is attached to
     * relativeLayoutD.
     */
    public static class ActivateClickListener implements View.OnClickListener {
        private SellFragment value;

        public ActivateClickListener bind(SellFragment value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onActivateClick(arg0);
        }
    }

}
