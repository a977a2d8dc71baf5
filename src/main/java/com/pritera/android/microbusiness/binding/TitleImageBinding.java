/*
 * Abstract binding for a layout with a public root LinearLayout and ImageView, plus a text
 * variable in a protected field. The concrete class's setText writes that field, and the concrete
 * class pushes it into its own title view.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public abstract class TitleImageBinding extends ViewDataBinding {

    public final LinearLayout rootLayout;

    protected String text;

    public final ImageView imageView;

    protected TitleImageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , LinearLayout linearLayout, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = linearLayout;
        this.imageView = imageView;
    }

    public abstract void setText(String text);
}
