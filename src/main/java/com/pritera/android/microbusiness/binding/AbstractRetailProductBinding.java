/*
 * Base binding for one product line of a retail order: a root layout, a thumbnail, and name,
 * count, price and total texts. A subclass passes the views in and renders mProduct into some of
 * them when it rebinds.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.model.RetailOrder;

public abstract class AbstractRetailProductBinding extends ViewDataBinding {

    public final LinearLayout mRootLayout;
    public final SimpleDraweeView mThumbImage;
    public final TextView mNameText;
    public final TextView mCountText;
    public final TextView mPriceText;
    public final TextView mTotalText;

    /**
     * The line read by the subclass on each rebind. If it is null, the name and thumbnail are
     * written as null.
     */
    protected RetailOrder.ProductsBean mProduct;

    /**
     * Argument order matters. RetailProductBinding takes price and count from different array
     * slots, so the two TextView parameters must not be swapped.
     */
    protected AbstractRetailProductBinding(DataBindingComponent bindingComponent, View root, int
            localFieldCount, LinearLayout rootLayout, SimpleDraweeView thumbImage, TextView
            nameText, TextView countText, TextView priceText, TextView totalText) {
        super(bindingComponent, root, localFieldCount);
        this.mRootLayout = rootLayout;
        this.mThumbImage = thumbImage;
        this.mNameText = nameText;
        this.mCountText = countText;
        this.mPriceText = priceText;
        this.mTotalText = totalText;
    }

}
