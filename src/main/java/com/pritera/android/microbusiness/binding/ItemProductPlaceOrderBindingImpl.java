/*
 * Fills a place-order row from one ShopCartProduct. setShopCartProduct stores the product, sets
 * dirty bit 0x1 and requests a rebind. When executeBindings later runs, it copies and clears the
 * flags under the lock, then reads the name, amount and thumbnail. Price and subtotal go through
 * MoneyFormatter into string resources, and the results are written to five views. The constructor
 * maps six views from the root and ends with invalidateAll, so the first pass binds everything.
 * mDirtyFlags is shared between the setter and the binding pass, and every access synchronizes on
 * this.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.local.db.ShopCartProduct;
import com.pritera.android.microbusiness.util.MoneyFormatter;

public class ItemProductPlaceOrderBindingImpl extends ItemProductPlaceOrderBinding  {

    /**
     * Both tables are null: there is no included layout and no id lookup, so mapBindings finds all
     * six views through their binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final TextView amountText;
    private final TextView priceText;
    private final TextView totalText;
    private final RelativeLayout rootLayout;

    public ItemProductPlaceOrderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The six slots are: 0 root layout, 1 thumbnail, 2 name, 3 price, 4 amount, 5 total. The
        // private constructor casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemProductPlaceOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (SimpleDraweeView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceText = (TextView) bindings[3];
        this.priceText.setTag(null);
        this.amountText = (TextView) bindings[4];
        this.amountText.setTag(null);
        this.totalText = (TextView) bindings[5];
        this.totalText.setTag(null);
        this.nameText.setTag(null);
        this.thumbImage.setTag(null);
        setRootTag(root);
        // This call comes last so that every view field is assigned before the first rebind is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything. executeBindings tests the mask 0x3, so this
                // bit alone rewrites every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setShopCartProduct(ShopCartProduct ShopCartProduct) {
        this.mShopCartProduct = ShopCartProduct;
        synchronized(this) {
            // Bit 0x1 marks the product as changed. Several setter calls before the next pass
            // collapse into a single rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed inside the lock. A setter call made during binding then
        // leaves a fresh bit for a new pass instead of being cleared unseen.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pritera.android.microbusiness.data.local.db.ShopCartProduct shopCartProduct = mShopCartProduct;
        Object shopCartProductAmount = null;
        java.lang.String shopCartProductAmountShopCartProductAmount = null;
        java.lang.String shopCartProductName = null;
        java.lang.String shopCartProductThumbImg = null;
        java.lang.String priceTextString = null;
        java.lang.String totalTextString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null product, the name, amount and image stay null.
                if (shopCartProduct != null) {
                    // read shopCartProduct.amount
                    shopCartProductAmount = shopCartProduct.realmGet$amount();
                    // read shopCartProduct.name
                    shopCartProductName = shopCartProduct.realmGet$name();
                    // read shopCartProduct.thumbImg
                    shopCartProductThumbImg = shopCartProduct.realmGet$thumbImg();
                }
                java.lang.String productMoney = MoneyFormatter.formatCartProductPrice(shopCartProduct);
                // The formatters get the whole product, not single fields. Their results fill the
                // placeholder of rmb_s for the price and all_money_s for the total.
                java.lang.String productTotalMoney = MoneyFormatter.formatCartProductSubtotal(shopCartProduct);

                // The amount is concatenated into a String. A value of 3 becomes "3", and a null
                // amount becomes the text null.
                shopCartProductAmountShopCartProductAmount = "" + shopCartProductAmount;
                // read @string/rmb_s with the product money
                priceTextString = this.priceText.getResources().getString(R.string.rmb_s, productMoney);
                // read @string/all_money_s with the product total money
                totalTextString = this.totalText.getResources().getString(R.string.all_money_s, productTotalMoney);
        }
        // This uses the same mask as the read block, so views are written only in a pass where the
        // values above were computed.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.priceText, priceTextString);
            TextViewBindingAdapter.setText(this.amountText, shopCartProductAmountShopCartProductAmount);
            TextViewBindingAdapter.setText(this.totalText, totalTextString);
            TextViewBindingAdapter.setText(this.nameText, shopCartProductName);
            // The thumbnail string, possibly null, goes to SiBuBindingAdapter.showImage rather
            // than being set on the view directly.
            SiBuBindingAdapter.showImage(this.thumbImage, shopCartProductThumbImg);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
