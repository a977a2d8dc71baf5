/*
 * Holds the views and model for a shopping-cart item row. It exposes the row's quantity buttons,
 * selection radio, tag image, amount editor, frame and text views as public final fields, and
 * keeps the bound product plus a selected flag for a subclass to render. ShopCartFreeBindingImpl
 * embeds this type as productInclude and feeds it both values from its own binding pass.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.local.db.ShopCartProduct;

public abstract class ShopCartItemBinding2 extends ViewDataBinding {

    /**
     * Product from the last setter call; the subclass reads it when binding and it may be null.
     */
    protected ShopCartProduct mShopCartProduct;

    /**
     * Selection state from the last setSelected call. The subclass reads it to decide which of
     * selectRadio and tagImage to show.
     */
    protected boolean mSelected;

    /**
     * Parameter names and field names differ: item_shopCart_RB is stored as selectRadio, imgGiven
     * as tagImage, edtAmount as amountEdit, tvName as productName and tvSpec as labelText.
     */
    protected ShopCartItemBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageButton btnDecrease, ImageButton btnIncrease, RadioButton item_shopCart_RB, ImageView imgGiven, EditText edtAmount, FrameLayout frameLayout, TextView tvName, SimpleDraweeView imgProduct, TextView tvSpec, TextView tvPrice, TextView tvTotalMoney, TextView tvAmount) {
        super(bindingComponent, root, localFieldCount);
        this.decreaseButton = btnDecrease;
        this.increaseButton = btnIncrease;
        this.selectRadio = item_shopCart_RB;
        this.tagImage = imgGiven;
        this.amountEdit = edtAmount;
        this.frameLayout = frameLayout;
        this.productName = tvName;
        this.productImage = imgProduct;
        this.labelText = tvSpec;
        this.priceText = tvPrice;
        this.totalMoneyText = tvTotalMoney;
        this.amountText = tvAmount;
    }

    public final ImageButton decreaseButton;

    public final ImageButton increaseButton;

    public final RadioButton selectRadio;

    public final ImageView tagImage;

    public final EditText amountEdit;

    public final FrameLayout frameLayout;

    public final TextView productName;

    public final SimpleDraweeView productImage;

    public final TextView labelText;

    public final TextView priceText;

    public final TextView totalMoneyText;

    public final TextView amountText;

    public abstract void setShopCartProduct(ShopCartProduct shopCartProduct);

    /**
     * Abstract; the implementing class stores the flag and schedules the rebind.
     */
    public abstract void setSelected(boolean selected);

}
