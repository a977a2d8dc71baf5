/*
 * Holds the views and model for a cloud-warehouse product row. It exposes the row's quantity
 * buttons, checkbox, amount editor, frame and text views as public final fields. It also keeps the
 * bound ProductCloudWarehouse. How that model reaches the views is left entirely to the
 * implementing class through setProductCloudWarehouse.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.ProductCloudWarehouse;

public abstract class ProductCloudWarehouseBinding extends ViewDataBinding {

    /**
     * Model from the last setter call, for the subclass to read when it binds. It can be null
     * until a model is set.
     */
    protected ProductCloudWarehouse mProductCloudWarehouse;

    /**
     * The views come in already located by the subclass, and this constructor only stores them.
     * The caller must pass them in exactly this parameter order, because all three TextView
     * parameters share a type and a swap would not fail to compile.
     */
    protected ProductCloudWarehouseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ImageButton decreaseButton, ImageButton increaseButton, CheckBox checkbox, EditText amountEdit, FrameLayout frameLayout, TextView specText, SimpleDraweeView productImage, TextView priceText, TextView stockText, TextView totalMoneyText) {
        super(bindingComponent, root, localFieldCount);
        this.decreaseButton = decreaseButton;
        this.increaseButton = increaseButton;
        this.checkBox = checkbox;
        this.amountEdit = amountEdit;
        this.frameLayout = frameLayout;
        this.specText = specText;
        this.productImage = productImage;
        this.priceText = priceText;
        this.stockText = stockText;
        this.totalMoneyText = totalMoneyText;
    }

    public final ImageButton decreaseButton;

    public final ImageButton increaseButton;

    public final CheckBox checkBox;

    public final EditText amountEdit;

    public final FrameLayout frameLayout;

    public final TextView specText;

    public final SimpleDraweeView productImage;

    public final TextView priceText;

    public final TextView stockText;

    public final TextView totalMoneyText;

    /**
     * This is abstract, so storing the model, marking it dirty and rebinding all happen in a
     * subclass.
     */
    public abstract void setProductCloudWarehouse(ProductCloudWarehouse productCloudWarehouse);

}
