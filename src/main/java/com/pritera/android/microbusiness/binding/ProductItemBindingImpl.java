/*
 * Renders a product row from the quantity and product fields using three dirty bits: 0x1 quantity,
 * 0x2 product, 0x4 full rebind. executeBindings takes the bits under the lock and updates only
 * what each change touches. Mask 0x5 rewrites the quantity text. Mask 0x6 rewrites name,
 * thumbnail, formatted price and the plus button. Mask 0x7 sets the visibility of the minus button
 * and quantity text, which depends on both values. The constructor maps eight slots, clears tags
 * and calls invalidateAll, so the first pass runs all three groups.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.HomeBean;
import com.pritera.android.microbusiness.util.MoneyFormatter;

public class ProductItemBindingImpl extends ProductItemBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    static {
        // Slot 7 is found by id and becomes addProductContainer. executeBindings never writes to
        // it.
        sViewsWithIds.put(R.id.addProductNumber, 7);
    }
    // views
    private final LinearLayout mboundView0;

    public ProductItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 root, 1 thumbnail, 2 name, 3 price, 4 minus, 5 quantity text, 6 plus, 7
        // container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ProductItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.minusButton.setTag(null);
        this.plusButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thumbnail.setTag(null);
        this.stockText.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x5, 0x6 and 0x7 tests, so one full pass refreshes every
                // view.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // quantity
        int quantity = this.quantity;
        // product
        HomeBean.ProductBean product = this.product;
        // quantity <= 0
        boolean quantityLessThanEq0 = false;
        // product.stockNum
        int productStockNum = 0;
        // product.name
        java.lang.String productName = null;
        // product.thumbImg
        java.lang.String productThumbImg = null;
        // product.stockNum <= 0
        boolean productStockNumLessThanEq0 = false;
        // product.price
        double productPrice = 0.0;
        java.lang.String productPriceFormatMoney = null;
        java.lang.String priceTextResourcesGetStringRmbSProductPriceFormatMoney = null;
        java.lang.String quantityJavaLangString = null;
        int plusVisibility = 0;
        int minusVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            // quantity <= 0
            quantityLessThanEq0 = (quantity) <= (0);
            if((dirtyFlags & 0x7L) != 0) {
                // Sets 0x20 for a positive quantity so the block at the 0x20 test re-reads stock
                // when the product block is skipped.
                if(quantityLessThanEq0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // Example: quantity 3 is shown as "3".
                quantityJavaLangString = java.lang.String.valueOf(quantity);
            }
        }
        // Product changed or full rebind.
        if ((dirtyFlags & 0x6L) != 0) {
            if ((product) != (null)) {
                productName = product.name;
                productStockNum = product.stockNum;
                productThumbImg = product.thumbImg;
                productPrice = product.price;
            }

            // product.stockNum <= 0
            productStockNumLessThanEq0 = (productStockNum) <= (0);
            // The formatted amount is inserted as the argument of the rmb_s string resource to
            // make the price text.
            productPriceFormatMoney = MoneyFormatter.formatMoney(productPrice);
            if((dirtyFlags & 0x6L) != 0) {
                if(productStockNumLessThanEq0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

            // Stock 0 or less hides the plus button with INVISIBLE, which keeps its space in the
            // row.
            plusVisibility = productStockNumLessThanEq0 ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
            priceTextResourcesGetStringRmbSProductPriceFormatMoney = this.priceText.getResources().getString(R.string.rmb_s, productPriceFormatMoney);
        }

        // When only quantity changed (0x1), the product block above was skipped and
        // productStockNum is still 0, so stock is read from product again here. Example: quantity
        // 2, stock 5, only 0x1 dirty gives false, so minus stays visible.
        if ((dirtyFlags & 0x20L) != 0) {
                // product != null ? product.stockNum : productStockNum
                productStockNumLessThanEq0 = ((product) != (null) ? product.stockNum : productStockNum) <= (0);
                if((dirtyFlags & 0x6L) != 0) {
                    if(productStockNumLessThanEq0) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }

        // Minus is hidden when quantity <= 0 or stock <= 0. Otherwise minusVisibility keeps its
        // initial 0, which equals View.VISIBLE. Example: quantity 3 with stock 0 hides both minus
        // and plus, and quantity 0 with stock 10 hides minus and the quantity text but shows plus.
        if ((dirtyFlags & 0x7L) != 0) {
                // quantity <= 0 ? true : product.stockNum <= 0
                if (quantityLessThanEq0) {
                    // From here on the flag means "quantity <= 0 or stock <= 0", not stock alone.
                    productStockNumLessThanEq0 = true;
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(productStockNumLessThanEq0) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if (productStockNumLessThanEq0) {
                    minusVisibility = android.view.View.INVISIBLE;
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {
                // The quantity text shares the minus button's visibility, so both appear and
                // disappear together.
                this.minusButton.setVisibility(minusVisibility);
                this.stockText.setVisibility(minusVisibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                this.plusButton.setVisibility(plusVisibility);
                com.pritera.android.microbusiness.SiBuBindingAdapter.showImage(this.thumbnail, productThumbImg);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, productName);
                android.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, priceTextResourcesGetStringRmbSProductPriceFormatMoney);
        }
        // A product-only change leaves the quantity text as it was.
        if ((dirtyFlags & 0x5L) != 0) {
                android.databinding.adapters.TextViewBindingAdapter.setText(this.stockText, quantityJavaLangString);
        }
    }

    /* flag mapping
        flag 0 (0x1L): quantity
        flag 1 (0x2L): product
        flag 2 (0x4L): null
        flag 3 (0x8L): product.stockNum > 0
        flag 4 (0x10L): product.stockNum <= 0
        flag 5 (0x20L): quantity > 0
        flag 6 (0x40L): quantity <= 0
        flag 7 (0x80L): quantity > 0 and product.stockNum > 0
        flag 8 (0x100L): quantity <= 0 or product.stockNum <= 0
    flag mapping end*/
}
