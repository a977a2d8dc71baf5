/*
 * Binds a cart product and a selection flag to a row that wraps an included item_product_shopcart
 * layout. The setters set dirty bits, 0x2 for the product and 0x4 for selection, and request a
 * rebind. executeBindings passes the product and flag down to the included binding, shows
 * bottomDivider only for the last product of its group, then runs the child's pending bindings in
 * the same pass. invalidateAll and hasPendingBindings also reach into productInclude, so parent
 * and child refresh and report pending work together. Changes reported by the include, tracked as
 * local field 0, set bit 0x1.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.local.db.ShopCartProduct;

public class ShopCartFreeBindingImpl extends ShopCartFreeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots in all. The include tagged on root slot 0 places its item_product_shopcart
        // binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0
            , new String[] {"item_product_shopcart"}
            , new int[] {2}
            , new int[] {R.layout.item_product_shopcart});
        // The free-section views have no expressions, so they are found by id into slots 3 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_shopCartFree_layout, 3);
        sViewsWithIds.put(R.id.item_shopCartFreeDesc_tv, 4);
        sViewsWithIds.put(R.id.item_shopCartFreeSelectStuta_tv, 5);
        sViewsWithIds.put(R.id.item_shopCart_freeList_layout, 6);
    }
    // views
    private final LinearLayout rootLayout;

    public ShopCartFreeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ShopCartFreeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves local field 0 for the included binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (ShopCartItemBinding2) bindings[2]
            , (TextView) bindings[4]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[5]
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
                // Bit 0x8 means refresh everything and falls inside both masks executeBindings
                // tests, 0xa and 0xc.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full refresh also redraws the embedded item.
        this.productInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, because executeBindings runs the
        // child's bindings.
        if (productInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setShopCartProduct(ShopCartProduct ShopCartProduct) {
        this.mShopCartProduct = ShopCartProduct;
        synchronized(this) {
            // Bit 0x2 is tested through mask 0xa, which pushes the product to the child and
            // updates the divider.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Bit 0x4 is tested through mask 0xc, which forwards only the flag to the child.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude((ShopCartItemBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(ShopCartItemBinding2 include, int fieldId) {
        // Only field id 0 from the include marks this row dirty. Bit 0x1 falls outside both masks,
        // so that pass only runs executeBindingsOn on the child.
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
        boolean selected = mSelected;
        int shopCartProductIsCurrentGroupLastViewGONE = 0;
        boolean shopCartProductIsCurrentGroupLast = false;

        // Mask 0xa is the product bit 0x2 or the full-refresh bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null product leaves the group-last flag false, so the divider is hidden.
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
        // For example, isCurrentGroupLast true gives VISIBLE. A false value or a null product
        // gives GONE.
        if ((dirtyFlags & 0xaL) != 0) {

            this.productInclude.setShopCartProduct(shopCartProduct);
            this.bottomDivider.setVisibility(shopCartProductIsCurrentGroupLastViewGONE);
        }
        // Mask 0xc is the selection bit 0x4 or the full-refresh bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

            this.productInclude.setSelected(selected);
        }
        // Runs on every pass, so values set on the child above reach its views within this same
        // pass.
        executeBindingsOn(this.productInclude);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
