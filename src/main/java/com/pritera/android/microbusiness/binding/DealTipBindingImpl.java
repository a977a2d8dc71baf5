/*
 * Binds the deal-result screen: a status icon, a message text, two navigation buttons and an
 * included toolbar. setActivity (bit 1) and setResponse (bit 2) each store their value, notify
 * observers and request a rebind. executeBindings rebuilds the button listeners when the activity
 * changes. When the response changes, it chooses the success or failure icon from the error code
 * and shows the error message. A full rebind (bit 4) also sets the toolbar title from the deal_tip
 * string, and the toolbar child is flushed last.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.ui.vb.DealTipActivity;

public class DealTipBindingImpl extends DealTipBinding {

    private static final IncludedLayouts sBinding;
    private static final SparseIntArray sViewsWithIds;
    // 1: activity, 2: response, 4: full rebind
    private long mDirtyFlags = -1;

    private final LinearLayout mRootLayout;
    private final ImageView statusIcon;
    private final Button backToMainButton;
    private final Button backToOrderListButton;
    private final ShopCartTitleBinding mToolbarBinding;
    private BackToOrderListClickListener mBackToOrderListListener;
    private BackToMainClickListener mBackToMainListener;

    static {
        // Six slots: 0 is the root, which hosts the toolbar include at 5. Slots 1–4 are found by
        // binding tags, since the id table is null.
        sBinding = new IncludedLayouts(6);
        sBinding.setIncludes(0, new String[]{"include_toolbar"}, new int[]{5}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = null;
    }

    public DealTipBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sBinding, sViewsWithIds));
    }

    private DealTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // messageText is slot 2; the others are 1 for the status icon, 3 for the back-to-main
        // button and 4 for the back-to-order-list button.
        super(bindingComponent, root, 0, (TextView) bindings[2]);
        this.messageText.setTag(null);
        this.mToolbarBinding = (ShopCartTitleBinding) bindings[5];
        setContainedBinding(this.mToolbarBinding);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.statusIcon = (ImageView) bindings[1];
        this.statusIcon.setTag(null);
        this.backToMainButton = (Button) bindings[3];
        this.backToMainButton.setTag(null);
        this.backToOrderListButton = (Button) bindings[4];
        this.backToOrderListButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is full rebind; every mask used in executeBindings (4, 5, 6) includes it.
            this.mDirtyFlags = 4;
        }
        this.mToolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mToolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setResponse(Response response) {
        this.mResponse = response;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // Notifies observers with property id 6 before scheduling the rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setActivity(DealTipActivity activity) {
        this.mDealTipActivity = activity;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers with property id 32 before scheduling the rebind.
        notifyPropertyChanged(32);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DealTipActivity activity = this.mDealTipActivity;
        Response response = this.mResponse;
        String responseErrorMsg = null;
        int responseErrorCode = 0;
        Drawable statusIconAndroidDrawableIcDealFailStatusIconAndroidDrawableIcDealSuccess = null;
        BackToOrderListClickListener androidDatabindingAdapterViewViewOnClickListener2 = null;
        BackToMainClickListener androidDatabindingAdapterViewViewOnClickListener1 = null;
        // 5 is 4|1, so button listeners are rebuilt on a full rebind or after setActivity. A null
        // activity clears both buttons' listeners.
        if ((dirtyFlags & 5) != 0) {
            if (activity != null) {
                if (this.mBackToMainListener == null) {
                    this.mBackToMainListener = new BackToMainClickListener();
                }
                androidDatabindingAdapterViewViewOnClickListener1 = this.mBackToMainListener.withHandler(activity);
                if (this.mBackToOrderListListener == null) {
                    this.mBackToOrderListListener = new BackToOrderListClickListener();
                }
                androidDatabindingAdapterViewViewOnClickListener2 = this.mBackToOrderListListener.withHandler(activity);
            }
        }
        // 6 is 4|2, so the icon and message are recomputed on a full rebind or after setResponse.
        if ((dirtyFlags & 6) != 0) {
            // A null response leaves the message null and the code 0, so the success icon is shown
            // with no message.
            if (response != null) {
                responseErrorMsg = response.errorMsg();
                responseErrorCode = response.errorCode();
            }
            if ((dirtyFlags & 6) != 0) {
                if (responseErrorCode == 0) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            if ((dirtyFlags & 6) != 0) {
                // Error code 0 selects ic_deal_success; any other value, for example 3, selects
                // ic_deal_fail.
                int statusIconAndroidDrawableIcDealSuccessStatusIconAndroidDrawableIcDealFailDrawableIcDealSuccessDrawableIcDealFail = responseErrorCode == 0 ? R.drawable.ic_deal_success : R.drawable.ic_deal_fail;
                // The drawable is loaded through the status icon's own context.
                statusIconAndroidDrawableIcDealFailStatusIconAndroidDrawableIcDealSuccess = getDrawableFromResource(this.statusIcon, statusIconAndroidDrawableIcDealSuccessStatusIconAndroidDrawableIcDealFailDrawableIcDealSuccessDrawableIcDealFail);
            }
        }
        if ((dirtyFlags & 4) != 0) {
            // The title is resolved through the root view's resources on a full rebind only.
            this.mToolbarBinding.setText(getRoot().getResources().getString(R.string.deal_tip));
        }
        if ((dirtyFlags & 6) != 0) {
            // The message and the icon are written together, since both depend on the same
            // response bit.
            TextViewBindingAdapter.setText(this.messageText, responseErrorMsg);
            ImageViewBindingAdapter.setImageDrawable(this.statusIcon, statusIconAndroidDrawableIcDealFailStatusIconAndroidDrawableIcDealSuccess);
        }
        if ((dirtyFlags & 5) != 0) {
            // The back-to-main button calls backToMainActivity and the back-to-order-list button
            // calls backToOrderListActivity.
            this.backToMainButton.setOnClickListener(androidDatabindingAdapterViewViewOnClickListener1);
            this.backToOrderListButton.setOnClickListener(androidDatabindingAdapterViewViewOnClickListener2);
        }
        // Flushed after this binding's writes, so the toolbar title applies in the same pass.
        executeBindingsOn(this.mToolbarBinding);
    }

    /**
     * Forwards clicks to backToOrderListActivity. withHandler returns null for a null handler, so
     * the button gets no listener.
     */
    public static class BackToOrderListClickListener implements View.OnClickListener {
        private DealTipActivity handler;

        public BackToOrderListClickListener withHandler(DealTipActivity handler) {
            this.handler = handler;
            if (handler == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View v) {
            this.handler.backToOrderListActivity(v);
        }
    }

    /**
     * Forwards clicks to backToMainActivity; a null handler yields a null listener.
     */
    public static class BackToMainClickListener implements View.OnClickListener {
        private DealTipActivity handler;

        public BackToMainClickListener withHandler(DealTipActivity handler) {
            this.handler = handler;
            if (handler == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View v) {
            this.handler.backToMainActivity(v);
        }
    }
}
