/*
 * Base binding for a layout with two image views, one for a color and one for a selection mark. It
 * only holds the two views, and a subclass does any rebinding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

public abstract class AbstractColorSelectBinding extends ViewDataBinding {

    public final ImageView mImageColor;
    public final ImageView mImageSelect;

    /**
     * localFieldCount goes unchanged to ViewDataBinding. ColorSelectBinding passes 0 because it
     * observes no fields.
     */
    protected AbstractColorSelectBinding(DataBindingComponent bindingComponent, View root, int
            localFieldCount, ImageView imageColor, ImageView imageSelect) {
        super(bindingComponent, root, localFieldCount);
        this.mImageColor = imageColor;
        this.mImageSelect = imageSelect;
    }

}
