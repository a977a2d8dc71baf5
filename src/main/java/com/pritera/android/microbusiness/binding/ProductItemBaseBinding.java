/*
 * Abstract binding for a product row with quantity controls. It exposes the row's layout, minus,
 * plus and delete buttons, thumbnail, marker image and three text views. It keeps the product and
 * quantity that subclasses set through the two abstract setters, and getQuantity reads the stored
 * quantity back for callers.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.model.Product;

public abstract class ProductItemBaseBinding extends ViewDataBinding {

    public final LinearLayout mRootLayout;
    public final ImageButton mMinusButton;
    public final ImageButton mPlusButton;
    public final ImageButton mDeleteButton;
    public final SimpleDraweeView mThumbImage;
    public final ImageView mMarkerImage;
    public final TextView mNameText;
    public final TextView mPriceText;
    public final TextView mStockText;

    /**
     * Arguments map to fields in order, so the three ImageButtons must come as minus, plus and
     * delete, and the TextViews as name, price and stock.
     */
    protected ProductItemBaseBinding(DataBindingComponent bindingComponent, View view, int localFieldCount,
            LinearLayout linearLayout, ImageButton imageButton, ImageButton imageButton2,
            ImageButton imageButton3, SimpleDraweeView simpleDraweeView, ImageView imageView,
            TextView textView, TextView textView2, TextView textView3) {
        super(bindingComponent, view, localFieldCount);
        this.mRootLayout = linearLayout;
        this.mMinusButton = imageButton;
        this.mPlusButton = imageButton2;
        this.mDeleteButton = imageButton3;
        this.mThumbImage = simpleDraweeView;
        this.mMarkerImage = imageView;
        this.mNameText = textView;
        this.mPriceText = textView2;
        this.mStockText = textView3;
    }

    public int getQuantity() {
        return mQuantity;
    }

    protected Product mProduct;
    /**
     * Holds 0 until a subclass assigns it, so getQuantity returns 0 before any quantity is set.
     */
    protected int mQuantity;

    public abstract void setProduct(Product product);

    public abstract void setQuantity(int quantity);


}
