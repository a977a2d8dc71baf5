/*
 * Exposes the background ImageView and the SimpleDraweeView of a category image layout as final
 * fields set once in the constructor; unlike the other base bindings it declares no data variable,
 * so subclasses only look up views.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class BaseImageBinding extends ViewDataBinding {

    public final ImageView categoryBackground;
    public final SimpleDraweeView categoryImage;

    protected BaseImageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView categoryBackground
        , SimpleDraweeView categoryImage
        ) {
        super(bindingComponent, root, localFieldCount);
        this.categoryBackground = categoryBackground;
        this.categoryImage = categoryImage;
    }
}
