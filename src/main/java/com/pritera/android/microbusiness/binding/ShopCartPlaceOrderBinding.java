/*
 * Holds the views and model for a place-order cart row that embeds an ItemProductPlaceOrderBinding
 * and adds free-section layouts and a bottom divider. It keeps the bound product, and the product
 * setter is left to a subclass that forwards the product to the embedded row.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.data.local.db.ShopCartProduct;

public abstract class ShopCartPlaceOrderBinding extends ViewDataBinding {

    protected ShopCartProduct mShopCartProduct;

    /**
     * The embedded binding arrives already created, and the three views follow it in this order.
     */
    protected ShopCartPlaceOrderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ItemProductPlaceOrderBinding itemPlaceOrder, LinearLayout shopCartFreeLayout, LinearLayout shopCartFreeListLayout, View bottomDivider) {
        super(bindingComponent, root, localFieldCount);
        this.itemPlaceOrder = itemPlaceOrder;
        // Runs after itemPlaceOrder is assigned, because that field is the object registered as
        // the child binding.
        setContainedBinding(this.itemPlaceOrder);
        this.shopCartFreeLayout = shopCartFreeLayout;
        this.freeListLayout = shopCartFreeListLayout;
        this.bottomDivider = bottomDivider;
    }

    public final ItemProductPlaceOrderBinding itemPlaceOrder;

    public final LinearLayout shopCartFreeLayout;

    public final LinearLayout freeListLayout;

    public final View bottomDivider;

    public abstract void setShopCartProduct(ShopCartProduct shopCartProduct);

}
