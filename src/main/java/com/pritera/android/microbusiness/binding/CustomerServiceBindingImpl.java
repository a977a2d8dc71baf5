/*
 * Binds the customer-service screen: three text rows, two barcode images and an included toolbar.
 * setHandler stores the activity, sets dirty bit 1 and schedules a rebind. executeBindings then
 * creates or reuses five click listeners, each forwarding to a different activity method, and
 * assigns them to the five views. A full rebind (bit 2) also sets the toolbar title from the
 * customer_service string. The toolbar child is flushed at the end of every pass.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.me.CustomerServiceActivity;

public class CustomerServiceBindingImpl extends CustomerServiceBinding {

    private static final IncludedLayouts sBinding;
    private static final SparseIntArray sViewsWithIds;
    // 1: handler, 2: full rebind
    private long mDirtyFlags = -1;

    private final LinearLayout mRootLayout;
    private final TextView onlineServiceView;
    private final TextView callView;
    private final ImageView barcodeGongZongView;
    private final ImageView barcodeDownloadView;
    private final TextView upgradeView;
    private final ShopCartTitleBinding mToolbarBinding;
    private UpgradeClickListener mUpgradeListener;
    private BarcodeGongZongClickListener mBarcodeGongZongListener;
    private CallClickListener mCallListener;
    private OnlineServiceClickListener mOnlineServiceListener;
    private BarcodeDownloadClickListener mBarcodeDownloadListener;

    static {
        // Seven slots: 0 is the root, which hosts the toolbar include at 6. No ids are looked up,
        // so slots 1–5 are all found by binding tags.
        sBinding = new IncludedLayouts(7);
        sBinding.setIncludes(0, new String[]{"include_toolbar"}, new int[]{6}, new int[]{R.layout.include_toolbar});
        sViewsWithIds = null;
    }

    public CustomerServiceBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sBinding, sViewsWithIds));
    }

    private CustomerServiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The toolbar is registered as a contained binding so its rebinds are tied to this one's.
        this.mToolbarBinding = (ShopCartTitleBinding) bindings[6];
        setContainedBinding(this.mToolbarBinding);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Slot order: 1 online service, 2 call, 3 upgrade, 4 and 5 the two barcode images. Their
        // tags are cleared after mapping.
        this.onlineServiceView = (TextView) bindings[1];
        this.onlineServiceView.setTag(null);
        this.callView = (TextView) bindings[2];
        this.callView.setTag(null);
        this.upgradeView = (TextView) bindings[3];
        this.upgradeView.setTag(null);
        this.barcodeGongZongView = (ImageView) bindings[4];
        this.barcodeGongZongView.setTag(null);
        this.barcodeDownloadView = (ImageView) bindings[5];
        this.barcodeDownloadView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is full rebind; both the title block (mask 2) and the listener block (mask 3)
            // run for it.
            this.mDirtyFlags = 2;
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
    public void setHandler(CustomerServiceActivity handler) {
        this.mHandler = handler;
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
        CustomerServiceActivity handler = this.mHandler;
        BarcodeDownloadClickListener androidDatabindingAdapterViewViewOnClickListener5 = null;
        BarcodeGongZongClickListener androidDatabindingAdapterViewViewOnClickListener3 = null;
        CallClickListener androidDatabindingAdapterViewViewOnClickListener2 = null;
        OnlineServiceClickListener androidDatabindingAdapterViewViewOnClickListener1 = null;
        UpgradeClickListener androidDatabindingAdapterViewViewOnClickListener4 = null;
        // 3 is 2|1, so listeners are rebuilt on a full rebind or after setHandler. A null handler
        // leaves all five locals null.
        if ((dirtyFlags & 3) != 0) {
            if (handler != null) {
                // Each of the five listener objects is created once and reused; withHandler only
                // updates its handler.
                if (this.mBarcodeDownloadListener == null) {
                    this.mBarcodeDownloadListener = new BarcodeDownloadClickListener();
                }
                androidDatabindingAdapterViewViewOnClickListener5 = this.mBarcodeDownloadListener.withHandler(handler);
                if (this.mUpgradeListener == null) {
                    this.mUpgradeListener = new UpgradeClickListener();
                }
                androidDatabindingAdapterViewViewOnClickListener4 = this.mUpgradeListener.withHandler(handler);
                if (this.mBarcodeGongZongListener == null) {
                    this.mBarcodeGongZongListener = new BarcodeGongZongClickListener();
                }
                androidDatabindingAdapterViewViewOnClickListener3 = this.mBarcodeGongZongListener.withHandler(handler);
                if (this.mOnlineServiceListener == null) {
                    this.mOnlineServiceListener = new OnlineServiceClickListener();
                }
                androidDatabindingAdapterViewViewOnClickListener1 = this.mOnlineServiceListener.withHandler(handler);
                if (this.mCallListener == null) {
                    this.mCallListener = new CallClickListener();
                }
                androidDatabindingAdapterViewViewOnClickListener2 = this.mCallListener.withHandler(handler);
            }
        }
        if ((dirtyFlags & 2) != 0) {
            // The title is resolved through the root view's resources, so it follows the current
            // configuration's locale.
            this.mToolbarBinding.setText(getRoot().getResources().getString(R.string.customer_service));
        }
        // The mapping is: online service calls onClickOnlineService, call calls onClickCall,
        // upgrade calls upgrade, and the two barcode images call clickBarcodeGongZong and
        // clickBarcodeDownLoad. A null local removes the view's listener.
        if ((dirtyFlags & 3) != 0) {
            this.onlineServiceView.setOnClickListener(androidDatabindingAdapterViewViewOnClickListener1);
            this.callView.setOnClickListener(androidDatabindingAdapterViewViewOnClickListener2);
            this.upgradeView.setOnClickListener(androidDatabindingAdapterViewViewOnClickListener4);
            this.barcodeGongZongView.setOnClickListener(androidDatabindingAdapterViewViewOnClickListener3);
            this.barcodeDownloadView.setOnClickListener(androidDatabindingAdapterViewViewOnClickListener5);
        }
        executeBindingsOn(this.mToolbarBinding);
    }

    /**
     * Forwards call-row clicks to onClickCall. withHandler returns null for a null handler, so the
     * view gets no listener.
     */
    public static class CallClickListener implements View.OnClickListener {
        private CustomerServiceActivity handler;

        public CallClickListener withHandler(CustomerServiceActivity handler) {
            this.handler = handler;
            if (handler == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View v) {
            this.handler.onClickCall(v);
        }
    }

    /**
     * Forwards online-service clicks to onClickOnlineService; a null handler yields a null
     * listener.
     */
    public static class OnlineServiceClickListener implements View.OnClickListener {
        private CustomerServiceActivity handler;

        public OnlineServiceClickListener withHandler(CustomerServiceActivity handler) {
            this.handler = handler;
            if (handler == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View v) {
            this.handler.onClickOnlineService(v);
        }
    }

    /**
     * Forwards clicks on the first barcode image to clickBarcodeGongZong; a null handler yields a
     * null listener.
     */
    public static class BarcodeGongZongClickListener implements View.OnClickListener {
        private CustomerServiceActivity handler;

        public BarcodeGongZongClickListener withHandler(CustomerServiceActivity handler) {
            this.handler = handler;
            if (handler == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View v) {
            this.handler.clickBarcodeGongZong(v);
        }
    }

    /**
     * Forwards upgrade-row clicks to upgrade; a null handler yields a null listener.
     */
    public static class UpgradeClickListener implements View.OnClickListener {
        private CustomerServiceActivity handler;

        public UpgradeClickListener withHandler(CustomerServiceActivity handler) {
            this.handler = handler;
            if (handler == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View v) {
            this.handler.upgrade(v);
        }
    }

    /**
     * Forwards clicks on the second barcode image to clickBarcodeDownLoad; a null handler yields a
     * null listener.
     */
    public static class BarcodeDownloadClickListener implements View.OnClickListener {
        private CustomerServiceActivity handler;

        public BarcodeDownloadClickListener withHandler(CustomerServiceActivity handler) {
            this.handler = handler;
            if (handler == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View v) {
            this.handler.clickBarcodeDownLoad(v);
        }
    }
}
