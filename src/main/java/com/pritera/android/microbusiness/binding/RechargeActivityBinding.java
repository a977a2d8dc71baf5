/*
 * Binds the recharge screen, where one of seven fixed amounts is highlighted and the amount views
 * and a submit button forward clicks to a RechargeActivity.RechargeHandler. setPresenter sets bit
 * 0x1, setAmount sets bit 0x2, and invalidateAll sets 0x4, which counts for both groups. On each
 * executeBindings pass the presenter is wrapped in two reusable click listeners. The current
 * amount is compared exactly with 50, 100, 200, 500, 1000, 2000 and 0.01 to choose each amount
 * view's background and text colour. The included toolbar gets its title only on full invalidation
 * and is executed at the end of each pass.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.cloudwarehouse.RechargeActivity;

public class RechargeActivityBinding extends RechargeBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.TextView amount50View;
    private final android.widget.TextView amount100View;
    private final android.widget.TextView amount200View;
    private final android.widget.TextView amount500View;
    private final android.widget.TextView amount1000View;
    private final android.widget.TextView amount2000View;
    private final android.widget.Button submitButton;
    // listeners
    private RechargeActivityBinding.OnViewClickListenerImpl1 vAmountDefaultKotlinKotlinAktManagementInfoKotlinKotlinAktManagementInfoViewOnClickWrapperA;
    /**
     * Cached listener objects are created on the first bind that has a presenter and then reused,
     * with the presenter swapped in through setValue.
     */
    private RechargeActivityBinding.OnViewClickListenerImpl vSubmitDefaultKotlinKotlinAktManagementInfoKotlinKotlinAktManagementInfoViewOnClickWrapperAndroidViewViewOnClickListener;

    static {
        // Eleven slots: 0 is the root, 1 to 8 are tagged views, 9 is the included toolbar binding
        // and 10 is the image view found by id.
        includes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
        includes.setIncludes(
                0,
                new String[]{"include_toolbar_cloud_warehouse"},
                new int[]{9},
                new int[]{R.layout.include_toolbar_cloud_warehouse});
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.img, 10);
    }

    /**
     * Binding of the included toolbar; it receives the title and is invalidated, polled and
     * executed along with this binding.
     */
    private final ShopCartBannerBinding toolbarBinding;
    /**
     * Pending-change bits, guarded by synchronized(this); the initial -1 is replaced by 0x4 when
     * the constructor calls invalidateAll.
     */
    private long dirtyFlags = -1;

    public RechargeActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    /**
     * Slot 1 becomes minAmountView in the parent and slot 10 becomes its imageView; the casts fix
     * which layout view must sit in each slot.
     */
    private RechargeActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[1]
        );
        this.toolbarBinding = (ShopCartBannerBinding) bindings[9];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amount50View = (android.widget.TextView) bindings[2];
        // Each preset amount view is tagged with its amount as a string, 50 through 2000. All
        // seven views share one click listener, so the view passed to onAmountSelected is the only
        // thing that tells them apart.
        this.amount50View.setTag("50");
        this.amount100View = (android.widget.TextView) bindings[3];
        this.amount100View.setTag("100");
        this.amount200View = (android.widget.TextView) bindings[4];
        this.amount200View.setTag("200");
        this.amount500View = (android.widget.TextView) bindings[5];
        this.amount500View.setTag("500");
        this.amount1000View = (android.widget.TextView) bindings[6];
        this.amount1000View.setTag("1000");
        this.amount2000View = (android.widget.TextView) bindings[7];
        this.amount2000View.setTag("2000");
        this.submitButton = (android.widget.Button) bindings[8];
        this.submitButton.setTag(null);
        // minAmountView is tagged 0.01, the same as the smallest amount compared in
        // executeBindings.
        this.minAmountView.setTag("0.01");
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both masks 0x5 and 0x6 and is also tested on its own for the toolbar
            // title, so it forces every view to refresh.
            dirtyFlags = 0x4L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while any own bit is set or while the toolbar binding reports pending work.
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
     * Bit 0x1: only the click listeners depend on the presenter.
     */
    @Override
    public void setPresenter(RechargeActivity.RechargeHandler presenter) {
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    /**
     * Bit 0x2: only the highlight backgrounds and text colours depend on the amount.
     */
    @Override
    public void setAmount(double amount) {
        this.amount = amount;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (local field count 0), so this never reports a change.
     */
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
        RechargeActivity.RechargeHandler presenter = this.presenter;
        double amount = this.amount;
        RechargeActivityBinding.OnViewClickListenerImpl submitListener = null;
        RechargeActivityBinding.OnViewClickListenerImpl1 amountListener = null;
        Drawable amount50Background = null;
        Drawable amount100Background = null;
        Drawable amount200Background = null;
        Drawable amount500Background = null;
        Drawable amount1000Background = null;
        Drawable amount2000Background = null;
        Drawable minAmountBackground = null;
        int amount50Color = 0;
        int amount100Color = 0;
        int amount200Color = 0;
        int amount500Color = 0;
        int amount1000Color = 0;
        int amount2000Color = 0;
        int minAmountColor = 0;

        // With a null presenter this block is skipped and both listeners stay null, so the 0x5
        // block below removes the click listeners from every view.
        if ((dirtyFlags & 0x5L) != 0 && presenter != null) {
            if (vSubmitDefaultKotlinKotlinAktManagementInfoKotlinKotlinAktManagementInfoViewOnClickWrapperAndroidViewViewOnClickListener == null) {
                vSubmitDefaultKotlinKotlinAktManagementInfoKotlinKotlinAktManagementInfoViewOnClickWrapperAndroidViewViewOnClickListener = new RechargeActivityBinding.OnViewClickListenerImpl();
            }
            // setValue stores the presenter in the cached object and returns that same object, so
            // the views keep one listener instance across rebinds.
            submitListener = vSubmitDefaultKotlinKotlinAktManagementInfoKotlinKotlinAktManagementInfoViewOnClickWrapperAndroidViewViewOnClickListener.setValue(presenter);
            if (vAmountDefaultKotlinKotlinAktManagementInfoKotlinKotlinAktManagementInfoViewOnClickWrapperA == null) {
                vAmountDefaultKotlinKotlinAktManagementInfoKotlinKotlinAktManagementInfoViewOnClickWrapperA = new RechargeActivityBinding.OnViewClickListenerImpl1();
            }
            amountListener = vAmountDefaultKotlinKotlinAktManagementInfoKotlinKotlinAktManagementInfoViewOnClickWrapperA.setValue(presenter);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Exact double comparisons: with an amount of 100.0 only is100 is true, so the 100
            // view gets layer_list_recharge with white text and the other six get
            // layer_list_recharge_unchecked with color_9F9F9F. An amount equal to none of the
            // seven leaves all seven unchecked.
            boolean is500 = amount == 500.0;
            boolean is2000 = amount == 2000.0;
            boolean isMin = amount == 0.01;
            boolean is100 = amount == 100.0;
            boolean is1000 = amount == 1000.0;
            boolean is50 = amount == 50.0;
            boolean is200 = amount == 200.0;
            // record which branch each amount comparison took
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= is500 ? 0x400L | 0x100000L : 0x200L | 0x80000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= is2000 ? 0x10L | 0x100L : 0x8L | 0x80L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= isMin ? 0x40L | 0x40000L : 0x20L | 0x20000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= is100 ? 0x10000L | 0x10000000L : 0x8000L | 0x8000000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= is1000 ? 0x400000L | 0x40000000L : 0x200000L | 0x20000000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= is50 ? 0x4000L | 0x4000000L : 0x2000L | 0x2000000L;
            }
            if ((dirtyFlags & 0x6L) != 0) {
                dirtyFlags |= is200 ? 0x1000L | 0x1000000L : 0x800L | 0x800000L;
            }
            // Each view's drawable and colour are resolved through that view's own resources, and
            // the choice follows that view's flag alone.
            amount500Background = is500 ? getDrawableFromResource(this.amount500View, R.drawable.layer_list_recharge) : getDrawableFromResource(this.amount500View, R.drawable.layer_list_recharge_unchecked);
            amount500Color = is500 ? getColorFromResource(this.amount500View, R.color.white) : getColorFromResource(this.amount500View, R.color.color_9F9F9F);
            amount2000Background = is2000 ? getDrawableFromResource(this.amount2000View, R.drawable.layer_list_recharge) : getDrawableFromResource(this.amount2000View, R.drawable.layer_list_recharge_unchecked);
            amount2000Color = is2000 ? getColorFromResource(this.amount2000View, R.color.white) : getColorFromResource(this.amount2000View, R.color.color_9F9F9F);
            minAmountColor = isMin ? getColorFromResource(this.minAmountView, R.color.white) : getColorFromResource(this.minAmountView, R.color.color_9F9F9F);
            minAmountBackground = isMin ? getDrawableFromResource(this.minAmountView, R.drawable.layer_list_recharge) : getDrawableFromResource(this.minAmountView, R.drawable.layer_list_recharge_unchecked);
            amount100Color = is100 ? getColorFromResource(this.amount100View, R.color.white) : getColorFromResource(this.amount100View, R.color.color_9F9F9F);
            amount100Background = is100 ? getDrawableFromResource(this.amount100View, R.drawable.layer_list_recharge) : getDrawableFromResource(this.amount100View, R.drawable.layer_list_recharge_unchecked);
            amount1000Color = is1000 ? getColorFromResource(this.amount1000View, R.color.white) : getColorFromResource(this.amount1000View, R.color.color_9F9F9F);
            amount1000Background = is1000 ? getDrawableFromResource(this.amount1000View, R.drawable.layer_list_recharge) : getDrawableFromResource(this.amount1000View, R.drawable.layer_list_recharge_unchecked);
            amount50Color = is50 ? getColorFromResource(this.amount50View, R.color.white) : getColorFromResource(this.amount50View, R.color.color_9F9F9F);
            amount50Background = is50 ? getDrawableFromResource(this.amount50View, R.drawable.layer_list_recharge) : getDrawableFromResource(this.amount50View, R.drawable.layer_list_recharge_unchecked);
            amount200Color = is200 ? getColorFromResource(this.amount200View, R.color.white) : getColorFromResource(this.amount200View, R.color.color_9F9F9F);
            amount200Background = is200 ? getDrawableFromResource(this.amount200View, R.drawable.layer_list_recharge) : getDrawableFromResource(this.amount200View, R.drawable.layer_list_recharge_unchecked);
        }
        // The title is a fixed string resource, so it is set only on full invalidation, not when
        // the amount or the presenter changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.toolbarBinding.setText(getRoot().getResources().getString(R.string.wallet_recharge));
        }
        // All seven views are rewritten on every amount change, not only the ones whose state
        // changed, so a previous highlight is always cleared.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.amount50View, amount50Background);
            this.amount50View.setTextColor(amount50Color);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.amount100View, amount100Background);
            this.amount100View.setTextColor(amount100Color);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.amount200View, amount200Background);
            this.amount200View.setTextColor(amount200Color);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.amount500View, amount500Background);
            this.amount500View.setTextColor(amount500Color);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.amount1000View, amount1000Background);
            this.amount1000View.setTextColor(amount1000Color);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.amount2000View, amount2000Background);
            this.amount2000View.setTextColor(amount2000Color);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.minAmountView, minAmountBackground);
            this.minAmountView.setTextColor(minAmountColor);
        }
        // Rewritten on a presenter change or a full invalidation, including with null listeners to
        // detach the clicks.
        if ((dirtyFlags & 0x5L) != 0) {
            this.amount50View.setOnClickListener(amountListener);
            this.amount100View.setOnClickListener(amountListener);
            this.amount200View.setOnClickListener(amountListener);
            this.amount500View.setOnClickListener(amountListener);
            this.amount1000View.setOnClickListener(amountListener);
            this.amount2000View.setOnClickListener(amountListener);
            SiBuBindingAdapter.setOnClickListener(this.submitButton, submitListener);
            this.minAmountView.setOnClickListener(amountListener);
        }
        // Runs the toolbar binding last, so it applies a title set in this same pass.
        executeBindingsOn(toolbarBinding);
    }

    /**
     * Forwards submit-button clicks, with the clicked view, to the presenter's onRechargeClick.
     */
    public static class OnViewClickListenerImpl implements View.OnClickListener {
        private RechargeActivity.RechargeHandler presenter;

        /**
         * Returns null for a null presenter, so the caller gets no listener rather than one
         * holding null; otherwise it returns this same instance.
         */
        public OnViewClickListenerImpl setValue(RechargeActivity.RechargeHandler value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // presenter is non-null whenever this listener is attached, because setValue returns
            // null in the other case.
            presenter.onRechargeClick(arg0);
        }
    }

    /**
     * Forwards a click on any of the seven amount views to onAmountSelected, with the clicked
     * view.
     */
    public static class OnViewClickListenerImpl1 implements View.OnClickListener {
        private RechargeActivity.RechargeHandler presenter;

        public OnViewClickListenerImpl1 setValue(RechargeActivity.RechargeHandler value) {
            this.presenter = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            presenter.onAmountSelected(arg0);
        }
    }
}
