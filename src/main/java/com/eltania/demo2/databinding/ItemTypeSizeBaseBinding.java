/*
 * Holds the views of one size list item, a check image and a size label, as public final fields
 * passed in by the subclass in parameter order.
 */
package com.eltania.demo2.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemTypeSizeBaseBinding extends ViewDataBinding {

    public final ImageView imageCheck;
    public final TextView textSize;
    
    protected ItemTypeSizeBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView imageCheck
        , TextView textSize
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageCheck = imageCheck;
        this.textSize = textSize;
    }

}
