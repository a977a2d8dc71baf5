/*
 * Concrete binding for the wallet screen. It maps seven tagged slots: root, title bar, record
 * text, money text, action button, details text, and the included toolbar at slot 6. Dirty bits
 * are 0x1 for the handler, 0x2 for the wallet and 0x4 for a full invalidation. setWallet and
 * setHandler set their bit, notify observers and request a rebind. executeBindings then formats
 * the usable money into tvMoney's text, attaches three listeners that delegate to the handler,
 * sets the toolbar title, and runs the toolbar binding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.Wallet;
import com.pritera.android.microbusiness.ui.cloudwarehouse.WalletActivity;

public class WalletActivityBinding extends WalletBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The title bar at slot 1 includes the toolbar layout at slot 6. Every other view is found
        // by its tag, so no id map is needed and sViewsWithIds is null.
        sIncludes.setIncludes(1, new String[]{"include_toolbar_cloud_warehouse"}, new int[]{6}, new int[]{R.layout.include_toolbar_cloud_warehouse});
        sViewsWithIds = null;
    }

    private final LinearLayout llRoot;
    private final RelativeLayout rlTitle;
    private final TextView tvRecord;
    private final TextView tvMoney;
    private final Button btnAction;
    private final TextView tvDetails;
    private final ShopCartBannerBinding mToolbar;
    /**
     * Starts with every bit set until the constructor's invalidateAll call replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public WalletActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private WalletActivityBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        // localFieldCount is 0 because there are no observable fields, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
        );
        this.llRoot = (LinearLayout) bindings[0];
        // Each tagged view has its binding tag cleared once it is captured.
        this.llRoot.setTag(null);
        this.rlTitle = (RelativeLayout) bindings[1];
        this.rlTitle.setTag(null);
        this.mToolbar = (ShopCartBannerBinding) bindings[6];
        this.setContainedBinding(this.mToolbar);
        this.tvRecord = (TextView) bindings[2];
        this.tvRecord.setTag(null);
        this.tvMoney = (TextView) bindings[3];
        this.tvMoney.setTag(null);
        this.btnAction = (Button) bindings[4];
        this.btnAction.setTag(null);
        this.tvDetails = (TextView) bindings[5];
        this.tvDetails.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setWallet(Wallet Wallet) {
        this.wallet = Wallet;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setHandler(WalletActivity.WalletHandler WalletHandler) {
        this.handler = WalletHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WalletActivity.WalletHandler handlerEventHandlerJavaLangObject = this.handler;
        double walletUsableMoney = 0;
        WalletActivityBinding.WalletButtonClickListener androidViewViewOnClickCallbackHandler = null;
        WalletActivityBinding.WalletTextClickListener androidViewViewOnClickCallbackHandlerA = null;
        java.lang.String tvMoneyAndroidStringRmbSWalletUsableMoney = null;
        String walletUsableMoneyInt = null;
        WalletActivityBinding.WalletRecordClickListener androidViewViewOnClickCallbackHandlerB = null;
        com.pritera.android.microbusiness.data.model.cloudwarehouse.Wallet wallet1 = this.wallet;


        // Mask 0x5 means the handler changed or a full invalidation happened. A null handler
        // leaves all three listeners null, which clears them from their views.
        if ((dirtyFlags & 0x5L) != 0) {
            if (handlerEventHandlerJavaLangObject != null) {
                if (mListenerA == null) {
                    mListenerA = new WalletActivityBinding.WalletButtonClickListener();
                }
                androidViewViewOnClickCallbackHandler = mListenerA.withHandler(handlerEventHandlerJavaLangObject);
                if (mListenerB == null) {
                    mListenerB = new WalletActivityBinding.WalletTextClickListener();
                }
                androidViewViewOnClickCallbackHandlerA = mListenerB.withHandler(handlerEventHandlerJavaLangObject);
                if (mListenerC == null) {
                    mListenerC = new WalletActivityBinding.WalletRecordClickListener();
                }
                androidViewViewOnClickCallbackHandlerB = mListenerC.withHandler(handlerEventHandlerJavaLangObject);
            }
        }
        // Mask 0x6 means the wallet changed or a full invalidation happened. A null wallet formats
        // the default 0. Because walletUsableMoney is a double, the conditional yields a double
        // either way.
        if ((dirtyFlags & 0x6L) != 0) {


            walletUsableMoneyInt = com.pritera.android.microbusiness.util.MoneyFormatter.formatMoney(wallet1 != null ? wallet1.useableMoney : walletUsableMoney);

            // Substitutes the formatted amount into the rmb_s format string.
            tvMoneyAndroidStringRmbSWalletUsableMoney = tvMoney.getResources().getString(R.string.rmb_s, walletUsableMoneyInt);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mToolbar.setText(getRoot().getResources().getString(R.string.my_wallet));
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // tvRecord calls onDetailsClick, btnAction calls onRechargeClick, and tvDetails calls
            // onRefundClick, through the listener classes below.
            this.tvRecord.setOnClickListener(androidViewViewOnClickCallbackHandlerA);
            this.btnAction.setOnClickListener(androidViewViewOnClickCallbackHandler);
            this.tvDetails.setOnClickListener(androidViewViewOnClickCallbackHandlerB);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // This adapter leaves the view alone when the new text equals the text it already
            // shows.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, tvMoneyAndroidStringRmbSWalletUsableMoney);
        }
        // The toolbar binding runs after its title has been set in this pass.
        executeBindingsOn(mToolbar);
    }

    /**
     * Each listener class follows the same pattern: one instance is created lazily, re-pointed at
     * the current handler on each rebind, and forwards its click to one handler method.
     * withHandler returns null for a null handler, so the view is left without a listener.
     */
    public static class WalletButtonClickListener implements View.OnClickListener {
        private WalletActivity.WalletHandler handler;

        public WalletButtonClickListener withHandler(WalletActivity.WalletHandler handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.handler.onRechargeClick(arg0);
        }
    }

    public static class WalletTextClickListener implements View.OnClickListener {
        private WalletActivity.WalletHandler handler;

        public WalletTextClickListener withHandler(WalletActivity.WalletHandler handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.handler.onDetailsClick(arg0);
        }
    }

    public static class WalletRecordClickListener implements View.OnClickListener {
        private WalletActivity.WalletHandler handler;

        public WalletRecordClickListener withHandler(WalletActivity.WalletHandler handler) {
            this.handler = handler;
            return handler == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.handler.onRefundClick(arg0);
        }
    }

    /**
     * There is still work pending if this binding has dirty bits or the toolbar binding does.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Both masks 0x5 and 0x6 contain 0x4. With only 0x4 set, executeBindings still
            // rebuilds the listeners, the money text and the toolbar title.
            mDirtyFlags = 0x4L;
        }
        mToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Created on first use in executeBindings and reused afterwards.
     */
    private  WalletActivityBinding.WalletButtonClickListener mListenerA;
    private  WalletActivityBinding.WalletTextClickListener mListenerB;
    private  WalletActivityBinding.WalletRecordClickListener mListenerC;
}
