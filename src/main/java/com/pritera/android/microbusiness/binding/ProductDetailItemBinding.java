/*
 * Renders one Product as a detail row. executeBindings reads the inherited product, formats its
 * name, amount, unit price and subtotal, and writes them to four text views and the image view.
 * One mask, 0x3, gates both the computation and every view update, and it includes 0x2, the bit
 * invalidateAll sets, so each pass after invalidation recomputes everything.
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
import com.pritera.android.microbusiness.data.model.Product;
import com.pritera.android.microbusiness.util.MoneyFormatter;

public class ProductDetailItemBinding extends ProductBaseItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The divider is found by its id and placed in slot 6, which becomes viewDivider.
        sViewsWithIds.put(R.id.dividerLine, 6);
    }
    private long mDirtyFlags = -1L;
    private final TextView textProductName;
    private final TextView textTotalPrice;

    public ProductDetailItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ProductDetailItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 6, 1, 4, 5 and 0 become viewDivider, imageProduct, textName, textPrice and
        // layoutRoot; slots 2 and 3 stay private.
        super(bindingComponent, root, 0
                , (View) bindings[6]
                , (SimpleDraweeView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (RelativeLayout) bindings[0]
        );
        this.textProductName = (TextView) bindings[2];
        this.textProductName.setTag(null);
        this.textTotalPrice = (TextView) bindings[3];
        this.textTotalPrice.setTag(null);
        this.imageProduct.setTag(null);
        this.textName.setTag(null);
        this.textPrice.setTag(null);
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the mask together under the lock keeps any bit set in the middle of
        // a pass for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Product productProduct = this.product;

        long dirtyFlags0x3L = dirtyFlags & 0x3L;
        java.lang.String productName = null;
        java.lang.String thumbImg = null;
        java.lang.String amountString = null;
        java.lang.String totalMoneyString = null;
        java.lang.String priceString = null;
        if (dirtyFlags0x3L != 0) {
            int amount = 0;
            double price = 0.0;
            // With a null product the amount and price stay 0, and the name and image URL stay
            // null.
            if (productProduct != null) {
                amount = productProduct.amount;
                productName = productProduct.name;
                thumbImg = productProduct.thumbImg;
                price = productProduct.price;
            }

            java.lang.String totalMoney = MoneyFormatter.formatProductSubtotal(productProduct);
            // String concatenation turns the amount into digits; for example, 3 becomes "3".
            amountString = "" + amount;
            java.lang.String priceFormat = MoneyFormatter.formatDecimalMoney(price);
            totalMoneyString = textPrice.getResources().getString(R.string.all_money_s, totalMoney);
            // Puts the rmb resource string in front of the formatted unit price, while the
            // all_money_s line above fills its format with the subtotal.
            priceString = textTotalPrice.getResources().getString(R.string.rmb) + priceFormat;
        }
        if (dirtyFlags0x3L != 0) {
            TextViewBindingAdapter.setText(this.textProductName, productName);
            // textTotalPrice receives the unit-price string, textName the amount and textPrice the
            // subtotal text.
            TextViewBindingAdapter.setText(this.textTotalPrice, priceString);
            SiBuBindingAdapter.showImage(this.imageProduct, thumbImg);
            TextViewBindingAdapter.setText(this.textName, amountString);
            TextViewBindingAdapter.setText(this.textPrice, totalMoneyString);
        }
    }
    @Override
    public  boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }



    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2 rather than ORing it, so the first pass after construction runs the
            // full 0x3 block.
            mDirtyFlags =  0x2L;
        }
        requestRebind();
    }


}
