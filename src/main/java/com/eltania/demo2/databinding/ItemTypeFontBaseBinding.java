/*
 * Holds the views of one font list item (a check image, an icon and a text label) as public final
 * fields, each set once in the constructor. The subclass finds these views and passes them in, in
 * parameter order.
 */
package com.eltania.demo2.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ItemTypeFontBaseBinding extends ViewDataBinding {

    public final ImageView imageCheck;
    public final ImageView itemTypeIcon;
    public final TextView tvStyleText;
    
    protected ItemTypeFontBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView imageCheck
        , ImageView itemTypeIcon
        , TextView tvStyleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageCheck = imageCheck;
        this.itemTypeIcon = itemTypeIcon;
        this.tvStyleText = tvStyleText;
    }

}
