/*
 * Binds the recharge result screen from three inputs: presenter (bit 0x1), success (bit 0x2) and
 * amount (bit 0x4). invalidateAll sets 0x8, which every mask includes. executeBindings chooses the
 * status icon, the status text and the second button's visibility from success, and builds the
 * message from success and amount. Two cached listeners forward clicks to a
 * RechargeResultActivity.ResultHandler: the first button calls onCloseClick and the second calls
 * onWalletClick, and the second button is shown only on success. The included toolbar gets its
 * title on full invalidation and runs its own pending bindings last.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.cloudwarehouse.RechargeResultActivity;

public class RechargeResultActivityBinding extends RechargeResultBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView statusView;
    private final android.widget.Button firstButton;
    private final android.widget.Button secondButton;
    // listeners
    private RechargeResultActivityBinding.OnViewClickListenerImpl secondButtonDefaultKotlinKotlinAktManagementInfoKotlinKotlinAktManagementInfoViewOnClickWrapperC;
    /**
     * Cached listener objects are reused across rebinds, with the presenter swapped in through
     * setValue.
     */
    private RechargeResultActivityBinding.OnViewClickListenerImpl1 firstButtonDefaultKotlinKotlinAktManagementInfoKotlinKotlinAktManagementInfoViewOnClickWrapperC;

    static {
        // Six slots: 0 is the root, 1 to 4 are tagged views and 5 is the included toolbar. No
        // views are found by id, so viewsWithIds is null.
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        includes.setIncludes(
                0,
                new String[]{"include_toolbar_cloud_warehouse"},
                new int[]{5},
                new int[]{R.layout.include_toolbar_cloud_warehouse});
        viewsWithIds = null;
    }

    private final ShopCartBannerBinding toolbarBinding;
    private long dirtyFlags = -1;

    public RechargeResultActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    /**
     * Slot 2 is passed up as messageView; the other casts fix which layout view must sit in each
     * slot.
     */
    private RechargeResultActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
        );
        this.toolbarBinding = (ShopCartBannerBinding) bindings[5];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusView = (android.widget.TextView) bindings[1];
        this.statusView.setTag(null);
        this.firstButton = (android.widget.Button) bindings[3];
        this.firstButton.setTag(null);
        this.secondButton = (android.widget.Button) bindings[4];
        this.secondButton.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies in 0x9, 0xa and 0xe, so a full invalidation refreshes the listeners, the
            // status views and the message.
            dirtyFlags = 0x8L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 drives the status icon, the status text, the second button's visibility and the
     * choice of message.
     */
    @Override
    public void setSuccess(boolean success) {
        this.success = success;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    /**
     * Bit 0x1: only the two button listeners depend on the presenter.
     */
    @Override
    public void setPresenter(RechargeResultActivity.ResultHandler presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Bit 0x4 affects only the message, which inserts the amount string when the result is a
     * success.
     */
    @Override
    public void setAmount(java.lang.String amount) {
        this.amount = amount;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the bits in one locked step keeps changes made during binding for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RechargeResultActivity.ResultHandler presenter = this.presenter;
        boolean success = this.success;
        java.lang.String amount = this.amount;
        RechargeResultActivityBinding.OnViewClickListenerImpl1 closeListener = null;
        RechargeResultActivityBinding.OnViewClickListenerImpl walletListener = null;
        java.lang.String statusText = null;
        int secondButtonVisibility = 0;
        Drawable statusDrawable = null;

        // Skipped for a null presenter, so both listeners stay null and the buttons lose their
        // click handlers in the 0x9 block below.
        if ((dirtyFlags & 0x9L) != 0 && presenter != null) {
            if (this.firstButtonDefaultKotlinKotlinAktManagementInfoKotlinKotlinAktManagementInfoViewOnClickWrapperC == null) {
                firstButtonDefaultKotlinKotlinAktManagementInfoKotlinKotlinAktManagementInfoViewOnClickWrapperC = new RechargeResultActivityBinding.OnViewClickListenerImpl1();
            }
            closeListener = firstButtonDefaultKotlinKotlinAktManagementInfoKotlinKotlinAktManagementInfoViewOnClickWrapperC.setValue(presenter);
            if (this.secondButtonDefaultKotlinKotlinAktManagementInfoKotlinKotlinAktManagementInfoViewOnClickWrapperC == null) {
                secondButtonDefaultKotlinKotlinAktManagementInfoKotlinKotlinAktManagementInfoViewOnClickWrapperC = new RechargeResultActivityBinding.OnViewClickListenerImpl();
            }
            walletListener = secondButtonDefaultKotlinKotlinAktManagementInfoKotlinKotlinAktManagementInfoViewOnClickWrapperC.setValue(presenter);
        }

        // 0xe covers success, amount and full invalidation, and all of them require the message to
        // be recomputed. The status group uses the narrower 0xa because the amount does not affect
        // it.
        if ((dirtyFlags & 0xeL) != 0) {
            // record which branch the success flag took
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= success ? 0x20L | 0x80L | 0x200L : 0x10L | 0x40L | 0x100L;
            }
            // Bit 0x800 marks a success for the message choice below.
            if ((dirtyFlags & 0xeL) != 0) {
                dirtyFlags |= success ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0xaL) != 0) {
                statusText = success ? this.statusView.getResources().getString(R.string.cloud_warehouse_recharge_success)
                        : this.statusView.getResources().getString(R.string.cloud_warehouse_recharge_fail);
                // GONE rather than INVISIBLE, so the hidden second button takes no layout space.
                secondButtonVisibility = success ? View.VISIBLE : View.GONE;
                statusDrawable = success ? getDrawableFromResource(this.statusView, R.drawable.ic_weixin_pay)
                        : getDrawableFromResource(this.statusView, R.drawable.ic_pay_error);
            }
        }
        // Trace: with success true and amount "100", 0x800 is set, so the message is
        // cloud_warehouse_recharge_success_1 formatted with "100". With success false the message
        // stays null here, and the next block substitutes cloud_warehouse_recharge_fail_1, which
        // takes no argument.
        java.lang.String messageText = (dirtyFlags & 0x800L) != 0
                ? this.messageView.getResources().getString(R.string.cloud_warehouse_recharge_success_1, amount)
                : null;
        if ((dirtyFlags & 0xeL) != 0) {
            if (!success) {
                messageText = this.messageView.getResources().getString(R.string.cloud_warehouse_recharge_fail_1);
            }
        } else {
            // With none of the message bits set, messageText is cleared, but the write below uses
            // the same mask and is skipped, so the message on screen stays as it was.
            messageText = null;
        }
        // The title comes from a fixed string resource, so it is set only on full invalidation
        // (0x8).
        if ((dirtyFlags & 0x8L) != 0) {
            this.toolbarBinding.setText(getRoot().getResources().getString(R.string.recharge_success));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.statusView, statusDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, statusText);
            this.secondButton.setVisibility(secondButtonVisibility);
        }
        // Rewritten on a presenter change or a full invalidation, including with null listeners to
        // detach the clicks.
        if ((dirtyFlags & 0x9L) != 0) {
            this.firstButton.setOnClickListener(closeListener);
            this.secondButton.setOnClickListener(walletListener);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, messageText);
        }
        // Runs the toolbar binding last, so it applies a title set in this same pass.
        executeBindingsOn(toolbarBinding);
    }

    /**
     * Second-button listener; it forwards the clicked view to onWalletClick.
     */
    public static class OnViewClickListenerImpl implements View.OnClickListener {
        private RechargeResultActivity.ResultHandler presenter;

        /**
         * Returns null for a null presenter, so no listener is attached; otherwise it returns this
         * same instance.
         */
        public OnViewClickListenerImpl setValue(RechargeResultActivity.ResultHandler value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            presenter.onWalletClick(arg0);
        }
    }

    /**
     * First-button listener; it forwards the clicked view to onCloseClick, and its presenter is
     * non-null whenever it is attached.
     */
    public static class OnViewClickListenerImpl1 implements View.OnClickListener {
        private RechargeResultActivity.ResultHandler presenter;

        public OnViewClickListenerImpl1 setValue(RechargeResultActivity.ResultHandler value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            presenter.onCloseClick(arg0);
        }
    }
}
