/*
 * Binds the customer-order screen: a root layout, two frame containers, an edit-order image, a
 * recycler view and two included bindings (a toolbar and an empty-state view). The setters for
 * listener, title and showHint each store the value, set their own dirty bit, notify observers and
 * request a rebind. executeBindings then applies only the parts whose bits are set. The title goes
 * to the toolbar, the listener is wrapped in a reused OrderClickListener on the edit image, and
 * showHint sets that image's visibility. Both child bindings are flushed at the end of each pass.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.crm.CustomerOrderActivity;

public class CustomerOrderBinding extends CustomerOrderBaseBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // 1: included title, 2: listener, 4: title, 8: showHint, 16: full rebind
    private long mDirtyFlags = -1;

    private final LinearLayout mRootLayout;
    private final FrameLayout mEmptyContainer;
    private final ShopCartItemBinding mToolbarBinding;
    private final ImageView mEditOrderImage;
    private final FrameLayout mContentContainer;
    private OrderClickListener mOrderHandler;

    static {
        // Seven slots: 0 is the root, 1 is the frame holding the toolbar include (slot 4), 3 is
        // the frame holding the view_empty include (slot 5), 2 is the edit image and 6 is the
        // recycler view found by id.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"include_toolbar_customer"}, new int[]{4}, new int[]{R.layout.include_toolbar_customer});
        sIncludes.setIncludes(3, new String[]{"view_empty"}, new int[]{5}, new int[]{R.layout.view_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 6);
    }

    public CustomerOrderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CustomerOrderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared; onFieldChange treats local field 0 as a TitleImageBinding.
        super(bindingComponent, root, 1, (RecyclerView) bindings[6],
                (TitleImageBinding) bindings[5]);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mEmptyContainer = (FrameLayout) bindings[1];
        this.mEmptyContainer.setTag(null);
        this.mToolbarBinding = (ShopCartItemBinding) bindings[4];
        setContainedBinding(this.mToolbarBinding);
        this.mEditOrderImage = (ImageView) bindings[2];
        this.mEditOrderImage.setTag(null);
        this.mContentContainer = (FrameLayout) bindings[3];
        this.mContentContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is the full-rebind bit, and every mask in executeBindings includes it, so
            // this pass reapplies title, listener and visibility.
            this.mDirtyFlags = 16;
        }
        this.mToolbarBinding.invalidateAll();
        // includedTitle comes from the superclass and is the slot-5 binding passed to the
        // constructor.
        this.includedTitle.invalidateAll();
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
        if (this.includedTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only fieldId 0 sets bit 1 and reports the change as handled; any other id returns false and
     * marks nothing.
     */
    private boolean onToolbarChanged(TitleImageBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((TitleImageBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setListener(CustomerOrderActivity.ClickHandler listener) {
        // The field is stored before the flag is set, so the rebind reads the new value. The same
        // order is used in every setter.
        this.listener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setShowHint(boolean showHint) {
        this.showHint = showHint;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Values are snapshotted after the flags are cleared; a setter running concurrently
        // re-marks its bit and triggers another pass.
        CustomerOrderActivity.ClickHandler listener = this.listener;
        String title = this.title;
        boolean showHint = this.showHint;
        OrderClickListener androidDatabindingAdapterViewViewOnClickListener = null;
        // 18 is 16|2, so this block runs on a full rebind or after setListener. With a null
        // listener the local stays null and the image's click listener is cleared.
        if ((dirtyFlags & 18) != 0) {
            if (listener != null) {
                // A single OrderClickListener is created lazily and reused; withHandler only swaps
                // the handler it forwards to.
                if (this.mOrderHandler == null) {
                    this.mOrderHandler = new OrderClickListener();
                }
                androidDatabindingAdapterViewViewOnClickListener = this.mOrderHandler.withHandler(listener);
            }
        }
        int BooleanGoneShowHint = 0;
        // 24 is 16|8, so this block runs on a full rebind or after setShowHint.
        if ((dirtyFlags & 24) != 0) {
            if ((dirtyFlags & 24) != 0) {
                if (showHint) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
            // For example, showHint false gives 8 (View.GONE) and hides the edit image; true gives
            // 0 (View.VISIBLE).
            BooleanGoneShowHint = showHint ? 0 : 8;
        }
        // 20 is 16|4, so the toolbar title is pushed on a full rebind or after setTitle. A null
        // title is passed through as-is.
        if ((dirtyFlags & 20) != 0) {
            this.mToolbarBinding.setText(title);
        }
        if ((dirtyFlags & 18) != 0) {
            this.mEditOrderImage.setOnClickListener(androidDatabindingAdapterViewViewOnClickListener);
        }
        if ((dirtyFlags & 24) != 0) {
            this.mEditOrderImage.setVisibility(BooleanGoneShowHint);
        }
        // The children are flushed after this binding's own writes, so the toolbar shows the new
        // title in the same pass.
        executeBindingsOn(this.mToolbarBinding);
        executeBindingsOn(this.includedTitle);
    }

    /**
     * Forwards a click on the edit-order image to the handler's onEditOrderClicked. withHandler
     * returns null for a null handler, so the view ends up with no listener rather than one
     * holding null.
     */
    public static class OrderClickListener implements View.OnClickListener {
        private CustomerOrderActivity.ClickHandler handler;

        public OrderClickListener withHandler(CustomerOrderActivity.ClickHandler handler) {
            this.handler = handler;
            if (handler == null) {
                return null;
            } else {
                return this;
            }
        }

        @Override
        public void onClick(View v) {
            this.handler.onEditOrderClicked(v);
        }
    }
}
