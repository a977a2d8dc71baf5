/*
 * Holds the views and model for a cart row that embeds a shop-cart item binding as productInclude
 * and adds views for a free-item section and a bottom divider. It keeps the bound product and a
 * selected flag. Both are set through abstract setters that a subclass implements and forwards to
 * the embedded item.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.local.db.ShopCartProduct;

public abstract class ShopCartFreeBinding extends ViewDataBinding {

    protected ShopCartProduct mShopCartProduct;

    /**
     * Selection state from the last setSelected call. Like the product, it is meant to be passed
     * down to the embedded item row.
     */
    protected boolean mSelected;

    protected ShopCartFreeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ShopCartItemBinding2 product, TextView shopCartFreeDescTv, LinearLayout shopCartFreeLayout, LinearLayout shopCartFreeListLayout, TextView shopCartFreeStutaTv, View bottomDivider) {
        super(bindingComponent, root, localFieldCount);
        this.productInclude = product;
        // Runs after productInclude is assigned, because that field is the object registered as
        // the contained child binding.
        setContainedBinding(this.productInclude);
        this.freeDescText = shopCartFreeDescTv;
        this.shopCartFreeLayout = shopCartFreeLayout;
        this.freeListLayout = shopCartFreeListLayout;
        this.freeStatusText = shopCartFreeStutaTv;
        this.bottomDivider = bottomDivider;
    }

    public final ShopCartItemBinding2 productInclude;

    public final TextView freeDescText;

    public final LinearLayout shopCartFreeLayout;

    public final LinearLayout freeListLayout;

    public final TextView freeStatusText;

    public final View bottomDivider;

    public abstract void setShopCartProduct(ShopCartProduct shopCartProduct);

    /**
     * Abstract; the implementing class stores the flag and forwards it to the embedded item
     * binding.
     */
    public abstract void setSelected(boolean selected);

}
