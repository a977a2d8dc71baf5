/*
 * Holds the views and model for one product row on the place-order screen. It keeps the bound cart
 * product, the name text and the thumbnail image, and leaves binding the product to the views to a
 * subclass through setShopCartProduct.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.local.db.ShopCartProduct;

public abstract class ItemProductPlaceOrderBinding extends ViewDataBinding {

    /**
     * Cart product from the last setShopCartProduct call. The binding pass reads it later, and it
     * may be null.
     */
    protected ShopCartProduct mShopCartProduct;

    protected ItemProductPlaceOrderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView productName, SimpleDraweeView sdvImg) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = productName;
        this.thumbImage = sdvImg;
    }

    public final TextView nameText;

    public final SimpleDraweeView thumbImage;

    public abstract void setShopCartProduct(ShopCartProduct shopCartProduct);

}
