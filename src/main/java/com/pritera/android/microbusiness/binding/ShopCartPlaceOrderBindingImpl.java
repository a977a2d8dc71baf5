package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.local.db.ShopCartProduct;

/**
 * Binds a cart product to a place-order row that wraps an included item_product_place_order
 * layout. setShopCartProduct sets dirty bit 0x2 and requests a rebind. executeBindings then hands
 * the product to itemPlaceOrder, shows bottomDivider only for the group's last product, and runs
 * the child's bindings in the same pass. invalidateAll and hasPendingBindings also reach the
 * child, so both refresh and report pending work together. A change reported by the include, as
 * local field 0, sets bit 0x1.
 */
public class ShopCartPlaceOrderBindingImpl extends ShopCartPlaceOrderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in all. The include tagged on root slot 0 puts its binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
            , new String[] {"item_product_place_order"}
            , new int[] {2}
            , new int[] {R.layout.item_product_place_order});
        // The two free-section layouts have no expressions, so they are found by id into slots 3
        // and 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_shopCartFree_layout, 3);
        sViewsWithIds.put(R.id.item_shopCart_freeList_layout, 4);
    }
    // views
    private final LinearLayout rootLayout;

    public ShopCartPlaceOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ShopCartPlaceOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves local field 0 for the included binding, which
        // onFieldChange watches.
        super(bindingComponent, root, 1
            , (ItemProductPlaceOrderBinding) bindings[2]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[4]
            , (View) bindings[1]
            );
        this.bottomDivider.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means refresh everything and falls inside the 0xa mask executeBindings
                // tests.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full refresh also rewrites the embedded row.
        this.itemPlaceOrder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Child work counts as pending here, because executeBindings runs it.
        if (itemPlaceOrder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setShopCartProduct(ShopCartProduct ShopCartProduct) {
        this.mShopCartProduct = ShopCartProduct;
        synchronized(this) {
            // Bit 0x2 marks a new product, which is forwarded to the child on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((ItemProductPlaceOrderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(ItemProductPlaceOrderBinding include, int fieldId) {
        // Only field id 0 marks this row dirty. Bit 0x1 is outside mask 0xa, so that pass only
        // runs the child's bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pritera.android.microbusiness.data.local.db.ShopCartProduct shopCartProduct = mShopCartProduct;
        int shopCartProductIsCurrentGroupLastViewGONE = 0;
        boolean shopCartProductIsCurrentGroupLast = false;

        // Mask 0xa is the product bit 0x2 or the full-refresh bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null product leaves the flag false, so the divider is hidden.
                if (shopCartProduct != null) {
                    // read shopCartProduct.isCurrentGroupLast
                    shopCartProductIsCurrentGroupLast = shopCartProduct.realmGet$isCurrentGroupLast();
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(shopCartProductIsCurrentGroupLast) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read shopCartProduct.isCurrentGroupLast ? View.VISIBLE : View.GONE
                shopCartProductIsCurrentGroupLastViewGONE = shopCartProductIsCurrentGroupLast ? View.VISIBLE : View.GONE;
        }
        // For example, isCurrentGroupLast true shows the divider. A false value or a null product
        // gives GONE.
        if ((dirtyFlags & 0xaL) != 0) {

            this.itemPlaceOrder.setShopCartProduct(shopCartProduct);
            this.bottomDivider.setVisibility(shopCartProductIsCurrentGroupLastViewGONE);
        }
        // Runs on every pass, so the product just given to the child reaches its views within this
        // same pass.
        executeBindingsOn(this.itemPlaceOrder);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
