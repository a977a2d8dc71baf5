/*
 * Binds an order products screen by mapping ten views, including an included toolbar binding, a
 * select-all checkbox and a submit button, and routes both clicks to a SelectionHandler.
 * setHandlers sets bit 0 of mDirtyFlags and invalidateAll sets bit 1. executeBindings takes and
 * clears these under the lock, reattaches click listeners built from the current handler when
 * either bit is set, and reloads the order_products string into the toolbar only on bit 1. The two
 * listener objects live in fields and are reused, and each one forwards a single click to the
 * current handler.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;

public class OrderProductsActivityBindingImpl extends OrderProductsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are ten slots: 0 is the root, 1 the checkbox, 2 the button and 3 the included
        // toolbar, while 4 to 9 are the views listed by id below; the include sits inside slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
            0, 
            new String[] {"include_toolbar_cloud_warehouse"},
            new int[] {3},
            new int[] {com.pritera.android.microbusiness.R.layout.include_toolbar_cloud_warehouse});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297551, 4);
        sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.layoutBottom, 6);
        sViewsWithIds.put(R.id.totalPriceLayout, 7);
        sViewsWithIds.put(R.id.totalPrice, 8);
        sViewsWithIds.put(R.id.totalCheckedNumber, 9);
    }
    // views
    private final LinearLayout mRootLayout;
    private final ShopCartBannerBinding mIncludeToolbar;
    // listeners
    private OrderProductsActivityBindingImpl.OnSubmitClickListener mSubmitListener;
    private OrderProductsActivityBindingImpl.OnCancelClickListener mCancelListener;

    public OrderProductsActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OrderProductsActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super constructor takes views in its own order, so each index here must match the
        // slots in the static block; for example, slot 9 is the checked-count text and slot 8 the
        // total price.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.submitButton.setTag(null);
        this.selectAllCheckBox.setTag(null);
        this.mIncludeToolbar = (ShopCartBannerBinding) bindings[3];
        setContainedBinding(this.mIncludeToolbar);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mIncludeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This sets only bit 1, but a pending handler change is not lost, because the 0x3
                // mask in executeBindings rebuilds the listeners from the current handlers field
                // either way.
                mDirtyFlags = 0x2L;
        }
        mIncludeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHandlers(com.pritera.android.microbusiness.ui.cloudwarehouse.OrderProductsActivity.SelectionHandler handlers) {
        // The listeners are not touched here; they only change when executeBindings runs.
        this.handlers = handlers;
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
        java.lang.String textViewAndroidStringOrderProducts = null;
        com.pritera.android.microbusiness.ui.cloudwarehouse.OrderProductsActivity.SelectionHandler handlers = this.handlers;
        OrderProductsActivityBindingImpl.OnSubmitClickListener handlersOnSelectAllAndroidViewViewOnClickListener = null;
        OrderProductsActivityBindingImpl.OnCancelClickListener handlersOnConfirmAndroidViewViewOnClickListener = null;

        // Example: setHandlers(h) alone leaves the flags at 0x1, so the listeners are rebound, but
        // because 0x1 & 0x2 is 0 the title string is not reloaded.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler both listener locals stay null, so the views below receive
                // null listeners.
                if (handlers != null) {
                    // listener objects are reused and rebound to the current handler
                    handlersOnSelectAllAndroidViewViewOnClickListener = (((mSubmitListener == null) ? (mSubmitListener = new OnSubmitClickListener()) : mSubmitListener).setHandler(handlers));
                    handlersOnConfirmAndroidViewViewOnClickListener = (((mCancelListener == null) ? (mCancelListener = new OnCancelClickListener()) : mCancelListener).setHandler(handlers));
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The title comes from a string resource, so it is fetched again only on a full
            // invalidation.
            textViewAndroidStringOrderProducts = getRoot().getResources().getString(R.string.order_products);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The submit button gets the listener that calls onConfirm through SiBuBindingAdapter,
            // and the checkbox gets the one that calls onSelectAll.
            SiBuBindingAdapter.setOnClickListener(this.submitButton, handlersOnConfirmAndroidViewViewOnClickListener);
            this.selectAllCheckBox.setOnClickListener(handlersOnSelectAllAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.mIncludeToolbar.setText(textViewAndroidStringOrderProducts);
        }
        // This runs on every pass, so the included toolbar applies its own pending changes even
        // when this pass set nothing.
        executeBindingsOn(this.mIncludeToolbar);
    }

    /**
     * Forwards a click to the handler's onSelectAll; executeBindings attaches it to the select-all
     * checkbox.
     */
    public static class OnSubmitClickListener implements android.view.View.OnClickListener{
        private com.pritera.android.microbusiness.ui.cloudwarehouse.OrderProductsActivity.SelectionHandler value;
        public OnSubmitClickListener setHandler(com.pritera.android.microbusiness.ui.cloudwarehouse.OrderProductsActivity.SelectionHandler value) {
            this.value = value;
            // Returning null for a null handler makes executeBindings attach no listener rather
            // than one holding null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSelectAll(arg0);
        }
    }
    /**
     * Forwards a click to the handler's onConfirm; executeBindings attaches it to the submit
     * button.
     */
    public static class OnCancelClickListener implements android.view.View.OnClickListener{
        private com.pritera.android.microbusiness.ui.cloudwarehouse.OrderProductsActivity.SelectionHandler value;
        public OnCancelClickListener setHandler(com.pritera.android.microbusiness.ui.cloudwarehouse.OrderProductsActivity.SelectionHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onConfirm(arg0);
        }
    }
    // dirty flags: bit 0 = handlers changed, bit 1 = static values pending
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
