/*
 * Renders a cart item from a ShopCartProduct and a selected flag. setShopCartProduct sets bit 0x1
 * and setSelected sets bit 0x2, and each requests a rebind. invalidateAll sets 0x4, which both
 * masks include. executeBindings copies and clears the flags under the lock, then runs two
 * independent branches. Mask 0x5 updates the spec text and its visibility, the name, the thumbnail
 * and the price. Mask 0x6 switches selectRadio and tagImage so that exactly one of them is
 * visible. The buttons, amount editor and other id-mapped views are located only for callers.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.local.db.ShopCartProduct;
import com.pritera.android.microbusiness.util.MoneyFormatter;

public class ShopCartItemBindingImpl2 extends ShopCartItemBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without expressions are mapped by id into slots 7 to 13 of the fourteen. Slots 0
        // to 6 come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 7);
        sViewsWithIds.put(R.id.tvTotalMoney, 8);
        sViewsWithIds.put(R.id.btnSubtract, 9);
        sViewsWithIds.put(R.id.btnDecrease, 10);
        sViewsWithIds.put(R.id.edtAmount, 11);
        sViewsWithIds.put(R.id.btnIncrease, 12);
        sViewsWithIds.put(R.id.tvAmount, 13);
    }
    // views
    private final TextView specText;
    private final RelativeLayout rootLayout;

    public ShopCartItemBindingImpl2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ShopCartItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow parameter order, not slot order. For example, slot 10 is passed first
        // as decreaseButton, and slot 9, found under btnSubtract, is passed as labelText.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[10]
            , (ImageButton) bindings[12]
            , (RadioButton) bindings[1]
            , (ImageView) bindings[2]
            , (EditText) bindings[11]
            , (FrameLayout) bindings[7]
            , (TextView) bindings[4]
            , (SimpleDraweeView) bindings[3]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[13]
            );
        this.selectRadio.setTag(null);
        this.tagImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // specText is slot 5 and is kept only in this class; it is the view the spec value is
        // written to.
        this.specText = (TextView) bindings[5];
        this.specText.setTag(null);
        this.productName.setTag(null);
        this.productImage.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means refresh everything. Both masks, 0x5 and 0x6, include it, so both
                // branches run.
                mDirtyFlags = 0x4L;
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
            // Bit 0x1 reaches only the 0x5 branch, so changing the product leaves the selection
            // views untouched.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            // Bit 0x2 reaches only the 0x6 branch, so toggling selection skips reformatting the
            // price and reloading the image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a setter call during binding triggers
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.pritera.android.microbusiness.data.local.db.ShopCartProduct shopCartProduct = mShopCartProduct;
        boolean shopCartProductSpecValueIsEmpty = false;
        boolean selected = mSelected;
        java.lang.String shopCartProductSpecValue = null;
        java.lang.String shopCartProductName = null;
        java.lang.String shopCartProductThumbImg = null;
        java.lang.String productMoneyShopCartProductMoney = null;
        int shopCartProductSpecValueIsEmptyViewGONEViewVISIBLE = 0;
        int selectedViewVISIBLEViewGONE = 0;
        int selectedViewGONEViewVISIBLE = 0;
        boolean selectedViewGONEViewVISIBLE1 = false;

        // Mask 0x5 is the product bit 0x1 or the full-refresh bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null product, the spec, name and thumbnail stay null.
                if (shopCartProduct != null) {
                    // read shopCartProduct.specValue
                    shopCartProductSpecValue = shopCartProduct.realmGet$specValue();
                    // read shopCartProduct.name
                    shopCartProductName = shopCartProduct.realmGet$name();
                    // read shopCartProduct.thumbImg
                    shopCartProductThumbImg = shopCartProduct.realmGet$thumbImg();
                }
                // The price comes from MoneyFormatter with the whole product and fills the
                // placeholder of the rmb_s resource.
                java.lang.String productMoney = MoneyFormatter.formatCartProductPrice(shopCartProduct);


                // read TextUtils.isEmpty(shopCartProduct.specValue)
                shopCartProductSpecValueIsEmpty = TextUtils.isEmpty(shopCartProductSpecValue);
                // read @string/rmb_s with the product money
                productMoneyShopCartProductMoney = this.priceText.getResources().getString(R.string.rmb_s, productMoney);
            // TextUtils.isEmpty is true for both null and "", so a missing spec hides specText.
            // For example, an empty spec gives GONE and a non-empty one gives VISIBLE.
            if((dirtyFlags & 0x5L) != 0) {
                if(shopCartProductSpecValueIsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read TextUtils.isEmpty(shopCartProduct.specValue) ? View.GONE : View.VISIBLE
                shopCartProductSpecValueIsEmptyViewGONEViewVISIBLE = shopCartProductSpecValueIsEmpty ? View.GONE : View.VISIBLE;
        }
        // Mask 0x6 is the selection bit 0x2 or the full-refresh bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {

            if((dirtyFlags & 0x6L) != 0) {
                if(selected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read !selected
                selectedViewGONEViewVISIBLE1 = !selected;

                // read selected ? View.VISIBLE : View.GONE
                selectedViewVISIBLEViewGONE = selected ? View.VISIBLE : View.GONE;
            // Example: when selected is true, selectRadio is VISIBLE and tagImage is GONE; when
            // false, the two are reversed.
            if((dirtyFlags & 0x6L) != 0) {
                if(selectedViewGONEViewVISIBLE1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read !selected ? View.VISIBLE : View.GONE
                selectedViewGONEViewVISIBLE = selectedViewGONEViewVISIBLE1 ? View.VISIBLE : View.GONE;
        }
        // This group touches only the radio and the tag image, and the next group touches only the
        // product views, so the two writes do not depend on each other's order.
        if ((dirtyFlags & 0x6L) != 0) {

            this.selectRadio.setVisibility(selectedViewVISIBLEViewGONE);
            this.tagImage.setVisibility(selectedViewGONEViewVISIBLE);
        }
        // Runs only in a pass where the 0x5 branch computed the values, so fresh values are never
        // mixed with defaults.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.specText, shopCartProductSpecValue);
            this.specText.setVisibility(shopCartProductSpecValueIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.productName, shopCartProductName);
            SiBuBindingAdapter.showImage(this.productImage, shopCartProductThumbImg);
            TextViewBindingAdapter.setText(this.priceText, productMoneyShopCartProductMoney);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
