/*
 * Binding for the shopping cart screen. The constructor maps thirteen view slots and nests an
 * included toolbar binding. setShopCartHandler stores a click handler and marks bit 0x1 dirty.
 * invalidateAll marks bit 0x2 and invalidates the toolbar too. executeBindings reads and clears
 * the bits: either bit rewires the three click listeners from the current handler, and only 0x2
 * reloads the shopping-cart string into the toolbar. The toolbar's own bindings run at the end of
 * every pass. The three listener objects are created on first use and kept, and each pass only
 * changes the handler they forward to.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.shopcart.ShopCartActivity;

public class ShopCartBinding4 extends ShopCartBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mBoundView0;
    private final RelativeLayout mBoundView1;
    private final ShopCartTitleBinding mToolbar;
    /**
     * Created lazily in executeBindings and reused on later passes; each rebind only replaces the
     * handler inside.
     */
    private SettleClickListener mSettleListener;
    private DeleteClickListener mDeleteListener;
    private CheckoutClickListener mCheckoutListener;

    /**
     * Starts at -1 (all bits set) until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ShopCartBinding4(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ShopCartBinding4(android.databinding.DataBindingComponent bindingComponent, View root, Object[] boundjests) {
        // Slots 2 to 4 hold checkoutButton, selectAllBox and deleteButton, and slots 6 to 12 hold
        // the views listed by id in sViewsWithIds. They are passed in the order the base
        // constructor expects, which is not slot order.
        super(bindingComponent, root, 0, (Button) boundjests[4], (CheckBox) boundjests[3], (Button) boundjests[2], (FrameLayout) boundjests[6], (RelativeLayout) boundjests[9], (RecyclerView) boundjests[8], (SwipeRefreshLayout) boundjests[7], (TextView) boundjests[12], (TextView) boundjests[11], (LinearLayout) boundjests[10]);
        // Clears the tags that mapBindings matched to find these three views, which carry the
        // click bindings.
        this.deleteButton.setTag(null);
        this.selectAllBox.setTag(null);
        this.checkoutButton.setTag(null);
        this.mBoundView0 = (LinearLayout) boundjests[0];
        this.mBoundView0.setTag(null);
        this.mBoundView1 = (RelativeLayout) boundjests[1];
        this.mBoundView1.setTag(null);
        // Slot 5 holds the include_toolbar binding, which sIncludes places inside the
        // RelativeLayout at slot 1. Registering it as contained lets this binding invalidate and
        // execute it.
        this.mToolbar = (ShopCartTitleBinding) boundjests[5];
        setContainedBinding(this.mToolbar);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setShopCartHandler(ShopCartActivity.ShopCartClickHandler ShopCartHandler) {
        this.mShopCartHandler = ShopCartHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A dirty toolbar also counts as pending work for this binding.
        if (mToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit and passes both the 0x3 listener test and the 0x2
                // title test in executeBindings. Assigning rather than OR-ing drops a pending 0x1,
                // which 0x2 already covers.
                mDirtyFlags = 0x2L;
        }
        mToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                // No observable fields are tracked, so field changes never cause a rebind here.
                return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidStringShoppingCart = null;
        com.pritera.android.microbusiness.ui.shopcart.ShopCartActivity.ShopCartClickHandler shopCartHandler = this.mShopCartHandler;
        // Each local holds the listener wired below: SettleClickListener goes to selectAllBox,
        // DeleteClickListener to deleteButton, and CheckoutClickListener to checkoutButton.
        com.pritera.android.microbusiness.binding.ShopCartBinding4.SettleClickListener shopCartHandlerOnSelectAllClickAndroidDatabindingAdaptersViewBindingAdapterOnClickListener = null;
        com.pritera.android.microbusiness.binding.ShopCartBinding4.DeleteClickListener shopCartHandlerOnCheckoutClickAndroidDatabindingAdaptersViewBindingAdapterOnClickListener = null;
        com.pritera.android.microbusiness.binding.ShopCartBinding4.CheckoutClickListener shopCartHandlerOnEditClickAndroidDatabindingAdaptersViewBindingAdapterOnClickListener = null;

        // Either bit triggers this. After setShopCartHandler the flags are 0x1 and 0x1 & 0x3 = 1.
        // After invalidateAll they are 0x2 and 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null handler all three locals stay null, and null is what the views receive
            // below.
            if(shopCartHandler != null) {
                SettleClickListener settleClickListener = mSettleListener;
                if (settleClickListener == null) {
                    settleClickListener = new SettleClickListener();
                    mSettleListener = settleClickListener;
                }
                // For a non-null handler setShopCart returns the same listener, so each button
                // keeps one instance across passes.
                shopCartHandlerOnSelectAllClickAndroidDatabindingAdaptersViewBindingAdapterOnClickListener = settleClickListener.setShopCart(shopCartHandler);

                com.pritera.android.microbusiness.binding.ShopCartBinding4.DeleteClickListener deleteClickListener = mDeleteListener;
                if (deleteClickListener == null) {
                    deleteClickListener = new DeleteClickListener();
                    mDeleteListener = deleteClickListener;
                }
                shopCartHandlerOnCheckoutClickAndroidDatabindingAdaptersViewBindingAdapterOnClickListener = deleteClickListener.setShopCart(shopCartHandler);

                com.pritera.android.microbusiness.binding.ShopCartBinding4.CheckoutClickListener checkoutClickListener = mCheckoutListener;
                if (checkoutClickListener == null) {
                    checkoutClickListener = new CheckoutClickListener();
                    mCheckoutListener = checkoutClickListener;
                }
                shopCartHandlerOnEditClickAndroidDatabindingAdaptersViewBindingAdapterOnClickListener = checkoutClickListener.setShopCart(shopCartHandler);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // deleteButton is wired through SiBuBindingAdapter, while the other two use the view's
            // own setOnClickListener.
            SiBuBindingAdapter.setOnClickListener(this.deleteButton, shopCartHandlerOnCheckoutClickAndroidDatabindingAdaptersViewBindingAdapterOnClickListener);
            this.selectAllBox.setOnClickListener(shopCartHandlerOnSelectAllClickAndroidDatabindingAdaptersViewBindingAdapterOnClickListener);
            this.checkoutButton.setOnClickListener(shopCartHandlerOnEditClickAndroidDatabindingAdaptersViewBindingAdapterOnClickListener);
        }
        // Only a full refresh loads the shopping_cart string. A handler change (0x1) skips this
        // and the next block, leaving the toolbar text untouched.
        if ((dirtyFlags & 0x2L) != 0) {

            androidStringShoppingCart = getRoot().getResources().getString(R.string.shopping_cart);
        }

        if ((dirtyFlags & 0x2L) != 0) {
            this.mToolbar.setText(androidStringShoppingCart);
        }
        // Runs the toolbar's pending bindings on every pass, after any new text has been set.
        executeBindingsOn(this.mToolbar);
    }
    /**
     * Attached to selectAllBox; a click calls the handler's onSelectAllClick with the clicked
     * view.
     */
    public static class SettleClickListener implements View.OnClickListener{
        private ShopCartActivity.ShopCartClickHandler mShopCart;

        public SettleClickListener setShopCart(ShopCartActivity.ShopCartClickHandler ShopCart) {
            this.mShopCart = ShopCart;
            // Returning null for a null handler lets the caller pass the result straight on as the
            // view's listener.
            return ShopCart == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.mShopCart.onSelectAllClick(arg0);
        }
    }
    /**
     * Attached to deleteButton; a click calls the handler's onCheckoutClick.
     */
    public static class DeleteClickListener implements View.OnClickListener{
        private ShopCartActivity.ShopCartClickHandler mShopCart;

        public DeleteClickListener setShopCart(ShopCartActivity.ShopCartClickHandler ShopCart) {
            this.mShopCart = ShopCart;
            return ShopCart == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.mShopCart.onCheckoutClick(arg0);
        }
    }
    /**
     * Attached to checkoutButton; a click calls the handler's onEditClick.
     */
    public static class CheckoutClickListener implements View.OnClickListener{
        private ShopCartActivity.ShopCartClickHandler mShopCart;

        public CheckoutClickListener setShopCart(ShopCartActivity.ShopCartClickHandler ShopCart) {
            this.mShopCart = ShopCart;
            return ShopCart == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.mShopCart.onEditClick(arg0);
        }
    }
    static {
        // Thirteen slots, matching the count given to mapBindings. The include_toolbar layout sits
        // inside view 1 and its binding lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
                sIncludes.setIncludes(1, new String[] {"include_toolbar"},
                        new int[] {5},
                        new int[] { com.pritera.android.microbusiness.R.layout.include_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 12 are matched by id; the buttons and check box in slots 2 to 4 are not
        // listed here.
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.framelayout, 6);
                sViewsWithIds.put(com.pritera.android.microbusiness.R.id.refreshLayout, 7);
                sViewsWithIds.put(com.eltania.demo2.R.id.recyclerView, 8);
                sViewsWithIds.put(com.pritera.android.microbusiness.R.id.layoutBottom, 9);
                sViewsWithIds.put(com.pritera.android.microbusiness.R.id.totalPriceLayout, 10);
                sViewsWithIds.put(com.pritera.android.microbusiness.R.id.totalPrice, 11);
                sViewsWithIds.put(com.pritera.android.microbusiness.R.id.totalCheckedNumber, 12);
    }

}
