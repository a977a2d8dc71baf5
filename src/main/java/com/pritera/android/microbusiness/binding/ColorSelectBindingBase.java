/*
 * Holds the two views of a color-choice item, a Fresco drawee image for the color and a selection
 * marker image, for a binding subclass to fill.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ColorSelectBindingBase extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView colorImage;
    @NonNull
    public final ImageView selectImage;

    /**
     * The subclass passes views it has already found in the inflated layout, and both are kept as
     * public finals for callers.
     */
    protected ColorSelectBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , SimpleDraweeView colorImage
        , ImageView selectImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.colorImage = colorImage;
        this.selectImage = selectImage;
    }

}
