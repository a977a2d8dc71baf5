/*
 * Abstract binding base for a product row. It keeps the quantity controls, the content and image
 * layouts, the thumbnail and marker Drawee views and a tag text, plus the quantity and product
 * variables that subclasses bind. Subclasses implement setQuantity and setProduct to store the
 * value and schedule a rebind, and getQuantity returns the last stored quantity, which is zero
 * until one is set.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.model.Product;

public abstract class ProductItemBinding4 extends ViewDataBinding {

    public final LinearLayout numberLayout;
    public final ImageButton decreaseButton;
    public final ImageButton  increaseButton;
    public final ImageButton addButton;

    public final  LinearLayout contentLayout;
    public final   FrameLayout imageLayout;
    public final  SimpleDraweeView thumbImage;

    public final FrameLayout imageFrame ;
    public final SimpleDraweeView markerImage ;
    public final TextView tagText;
    protected int quantity;
    protected Product product;

    /**
     * Only stores the views passed in; the subclass constructor picks each one from its bindings
     * array and clears the tags it needs.
     */
    protected ProductItemBinding4(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout numberLayout, ImageButton decreaseButton, ImageButton increaseButton, ImageButton addButton, LinearLayout contentLayout, FrameLayout imageLayout, SimpleDraweeView thumbImage, FrameLayout imageFrame, SimpleDraweeView markerImage, TextView tagText) {
        super(bindingComponent, root, localFieldCount);
        this.numberLayout = numberLayout;
        this.decreaseButton = decreaseButton;
        this.increaseButton = increaseButton;
        this.addButton = addButton;
        this.contentLayout = contentLayout;
        this.imageLayout = imageLayout;
        this.thumbImage = thumbImage;
        this.imageFrame = imageFrame;
        this.markerImage = markerImage;
        this.tagText = tagText;
    }

    public int getQuantity() {
        return quantity;
    }

    public abstract void setQuantity(int quantity);

    public abstract void setProduct(Product product);


}
