/*
 * Abstract binding base for a square product cell with decrease and increase buttons, a
 * SquareImageView and title, price, sold, label and tag texts. It holds the quantity and product
 * variables that a subclass binds through setQuantity and setProduct, while getQuantity returns
 * the stored quantity.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.Product;
import com.pritera.android.microbusiness.view.SquareImageView;

public abstract class ProductSquareBinding extends ViewDataBinding {

    public final ImageButton decreaseButton;
    public final ImageButton increaseButton;
    public final SquareImageView squareImage;
    public final TextView titleText;
    public final TextView priceText;
    public final TextView soldText;
    public final TextView labelText;
    public final TextView tagText;


    /**
     * Zero until a subclass's setQuantity stores a value; getQuantity reads it without locking.
     */
    protected int quantity;
    protected Product product;


    /**
     * Stores each view as given; the subclass decides which bound view fills each parameter.
     */
    protected ProductSquareBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, ImageButton decreaseButton, ImageButton increaseButton, SquareImageView squareImage, TextView titleText, TextView priceText, TextView soldText, TextView labelText, TextView tagText) {
        super(bindingComponent, root, localFieldCount);
        this.decreaseButton = decreaseButton;
        this.increaseButton = increaseButton;
        this.squareImage = squareImage;
        this.titleText = titleText;
        this.priceText = priceText;
        this.soldText = soldText;
        this.labelText = labelText;
        this.tagText = tagText;
    }

    public abstract void setQuantity(int quantity);

    public int getQuantity(){
        return quantity;
    }
    public abstract void setProduct(Product product);


}
