/*
 * Shows one product line of a retail order. On each rebind it reads mProduct, puts the nested
 * product's thumbnail URL and name into their views, and sets the price text to the rmb string
 * followed by MoneyFormatter.formatRetailProductPrice of the line. invalidateAll sets bit 0x2 and
 * schedules the rebind. executeBindings takes and clears mDirtyFlags under the lock, so a change
 * that arrives during a pass triggers another one. The count and total views are located by id but
 * not written here.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.util.MoneyFormatter;

public class RetailProductBinding extends AbstractRetailProductBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the count and total texts are id-mapped, to slots 4 and 5. Slots 0 to 3 are tagged
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvNum, 4);
        sViewsWithIds.put(R.id.tvTotal, 5);
    }
    // bit 0x1: product changed, bit 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    public RetailProductBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RetailProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes the inherited mRootLayout, so this class keeps no separate root field.
        // The price comes from slot 3 and the count from slot 4.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (SimpleDraweeView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // Clears the lookup tags of the four tagged views once they are found.
        this.mRootLayout.setTag(null);
        this.mThumbImage.setTag(null);
        this.mNameText.setTag(null);
        this.mPriceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 on its own still passes the 0x3 mask, so it forces a full rebind. A new mProduct
            // therefore shows after invalidateAll.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot, then resets. Flags raised during this pass schedule a further
            // rebind.
            mDirtyFlags = 0;
        }
        com.pritera.android.microbusiness.data.model.RetailOrder.ProductsBean product = this.mProduct;
        com.pritera.android.microbusiness.data.model.RetailOrder.ProductsBean.ProductBean productProduct = null;
        java.lang.String productProductName = null;
        java.lang.String mPriceTextAndroidStringRmbMMoneyFormatterGetTotalProduct = null;
        java.lang.String productProductThumbImg = null;

        // mProduct is read once into product, so the whole pass uses a single reference.
        if ((dirtyFlags & 0x3L) != 0) {


            // A null line leaves the nested product null, which in turn leaves the name and
            // thumbnail null.
            if (product != null) {
                // read product.product
                productProduct = product.product;
            }


            // read MoneyFormatter.getPrice(product)
            mPriceTextAndroidStringRmbMMoneyFormatterGetTotalProduct = MoneyFormatter.formatRetailProductPrice(product);
            // read @string/rmb + (MoneyFormatter.getPrice(product))
            mPriceTextAndroidStringRmbMMoneyFormatterGetTotalProduct = mPriceText.getResources().getString(R.string.rmb) + mPriceTextAndroidStringRmbMMoneyFormatterGetTotalProduct;

            if ((dirtyFlags & 0x3L) != 0) {
                mPriceTextAndroidStringRmbMMoneyFormatterGetTotalProduct = String.valueOf(mPriceTextAndroidStringRmbMMoneyFormatterGetTotalProduct);
            }

            // Name and thumbnail are read only when both the line and its nested product are
            // non-null. For example, a line whose product is null still gets a price text but no
            // name or image.
            if (productProduct != null) {
                // read product.product.name
                productProductName = productProduct.name;
                // read product.product.thumbImg
                productProductThumbImg = productProduct.thumbImg;
            }
        }
        // All three views are written on every full pass, even with null values, so values from an
        // earlier line are overwritten.
        if ((dirtyFlags & 0x3L) != 0) {

            com.pritera.android.microbusiness.SiBuBindingAdapter.showImage(this.mThumbImage, productProductThumbImg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mNameText, productProductName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mPriceText, mPriceTextAndroidStringRmbMMoneyFormatterGetTotalProduct);
        }
    }
}
