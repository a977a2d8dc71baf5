/*
 * Holds the views and model for a product list row. It exposes eleven views, including the root
 * layout, image, name, count, price, total, status images and a divider line, as public final
 * fields next to the bound Product. ProductItemBindingImpl2 fills this class in and decides which
 * views receive data.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.model.Product;

public abstract class ProductItemBinding6 extends ViewDataBinding {

    /**
     * Product from the last setProduct call. The subclass reads it in its binding pass, and it may
     * be null.
     */
    protected Product mProduct;

    /**
     * Parameter names and field names differ: tvNum is stored as countText, tvPrice as priceText
     * and tvTotal as totalMoneyText. Subclass casts must follow this parameter order.
     */
    protected ProductItemBinding6(DataBindingComponent bindingComponent, View root, int localFieldCount, View dividerLine, ImageView img380, ImageView imgCannotMerge, ImageView imgClosed, SimpleDraweeView imgReceiveTypeTag, LinearLayout rootLayout, SimpleDraweeView productImage, TextView productName, TextView tvNum, TextView tvPrice, TextView tvTotal) {
        super(bindingComponent, root, localFieldCount);
        this.dividerLine = dividerLine;
        this.img380 = img380;
        this.imgCannotMerge = imgCannotMerge;
        this.imgClosed = imgClosed;
        this.imgReceiveTypeTag = imgReceiveTypeTag;
        this.rootLayout = rootLayout;
        this.productImage = productImage;
        this.productName = productName;
        this.countText = tvNum;
        this.priceText = tvPrice;
        this.totalMoneyText = tvTotal;
    }

    public final View dividerLine;

    public final ImageView img380;

    public final ImageView imgCannotMerge;

    public final ImageView imgClosed;

    public final SimpleDraweeView imgReceiveTypeTag;

    public final LinearLayout rootLayout;

    public final SimpleDraweeView productImage;

    public final TextView productName;

    public final TextView countText;

    public final TextView priceText;

    public final TextView totalMoneyText;

    /**
     * Abstract; the implementing class decides how the product is stored and rebound.
     */
    public abstract void setProduct(Product product);

}
