/*
 * Base binding for a summary row that holds an amount text, a name text and a thumbnail image. The
 * subclass supplies the views and handles all rebinding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class AbstractFreeItemBinding extends ViewDataBinding {

    public final TextView mAmountText;
    public final TextView mNameText;
    public final ImageView mThumbImage;

    /**
     * FreeItemBinding passes 0 for localFieldCount because it observes no fields.
     */
    protected AbstractFreeItemBinding(DataBindingComponent bindingComponent, View root, int
            localFieldCount, TextView amountText, TextView nameText, ImageView thumbImage) {
        super(bindingComponent, root, localFieldCount);
        this.mAmountText = amountText;
        this.mNameText = nameText;
        this.mThumbImage = thumbImage;
    }

}
