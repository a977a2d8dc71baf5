/*
 * Fills a free-item row from a RespFreeInfo.FreeBean. setFreeInfo and invalidateAll each set a
 * dirty bit and schedule a rebind. executeBindings takes and clears the flags under the lock,
 * reads the product name, thumbnail URL and price from the bean, formats the price into the rmb_s
 * string, and writes the results to three views. The amount field, the buttons and the radio
 * button are located but never filled here.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.RespFreeInfo;
import com.pritera.android.microbusiness.util.MoneyFormatter;

public class FreeInfoBinding extends AbstractFreeInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id-mapped slots 4 to 9 hold the views that have no binding expression. Slots 1 to 3
        // (thumbnail, name, price) are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frameLayout, 4);
        sViewsWithIds.put(R.id.checkBox, 5);
        sViewsWithIds.put(R.id.tv1, 6);
        sViewsWithIds.put(R.id.btnDecrease, 7);
        sViewsWithIds.put(R.id.edtAmount, 8);
        sViewsWithIds.put(R.id.btnIncrease, 9);
    }
    // views
    private final RelativeLayout mRootLayout;
    // bit 0x1: free info changed, bit 0x2: everything invalidated
    private long mDirtyFlags = -1L;

    public FreeInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 for the root, 1 to 3 for the tagged views, and 4 to 9 for the id-mapped
        // ones.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FreeInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the abstract constructor's order, not slot order. For example, slot 7
        // (btnDecrease) comes first, and slot 2 supplies the product name.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[7]
            , (ImageButton) bindings[9]
            , (RadioButton) bindings[5]
            , (EditText) bindings[8]
            , (FrameLayout) bindings[4]
            , (TextView) bindings[2]
            , (SimpleDraweeView) bindings[1]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            );
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // These three views were found through their binding tags. Clearing the tags leaves no
        // marker behind after lookup.
        this.mProductNameText.setTag(null);
        this.mThumbImage.setTag(null);
        this.mPriceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces any pending bits, including 0x1. The 0x3 mask in executeBindings treats
            // both bits the same, so this still forces a full pass.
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
    public void setFreeInfo(RespFreeInfo.FreeBean FreeInfo) {
        this.mFreeInfo = FreeInfo;
        synchronized(this) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot and clears it under the lock. A setFreeInfo call that lands during
            // this pass sets its bit again and triggers another rebind, so the change is not lost.
            mDirtyFlags = 0;
        }
        com.pritera.android.microbusiness.data.model.RespFreeInfo.FreeBean freeInfo = this.mFreeInfo;
        java.lang.String priceTextAndroidStringRmbPriceMMoneyFormatterParseDoubleFreeInfoPrice = null;
        java.lang.String freeInfoThumbImg = null;
        java.lang.String freeInfoProductName = null;
        double freeInfoPrice = 0;

        // Bit 0x1 or bit 0x2 both mean a full recompute, and all three outputs are derived
        // together.
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null bean, the name and thumbnail stay null and the price stays 0.
            if (freeInfo != null) {
                // read freeInfo.productName
                freeInfoProductName = freeInfo.productName;
                // read freeInfo.thumbImg
                freeInfoThumbImg = freeInfo.thumbImg;
                // read freeInfo.price
                freeInfoPrice = freeInfo.price;
            }


            // read @string/rmb_s formatted with MoneyFormatter.parseDouble(freeInfo.price)
            priceTextAndroidStringRmbPriceMMoneyFormatterParseDoubleFreeInfoPrice = mPriceText.getResources().getString(R.string.rmb_s,  (MoneyFormatter.formatMoney(freeInfoPrice)));
        }
        // The price string is built even for a null bean, in which case formatMoney receives 0.
        // For a price of 12.5, the result of formatMoney(12.5) is put into rmb_s. All three views
        // are then written together, and showImage may receive a null URL.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mProductNameText, freeInfoProductName);
            com.pritera.android.microbusiness.SiBuBindingAdapter.showImage(this.mThumbImage, freeInfoThumbImg);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mPriceText, priceTextAndroidStringRmbPriceMMoneyFormatterParseDoubleFreeInfoPrice);
        }
    }
}
