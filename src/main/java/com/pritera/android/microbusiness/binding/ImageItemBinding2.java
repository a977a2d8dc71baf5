/*
 * Declares the binding for a layout with one image view and a nullable image URL;
 * ImageItemBindingImpl stores the URL in imageUrl and passes it to that view whenever it rebinds.
 */
package com.pritera.android.microbusiness.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class ImageItemBinding2 extends android.databinding.ViewDataBinding {

    protected ImageItemBinding2(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView image
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }
        @NonNull
        public final com.facebook.drawee.view.SimpleDraweeView image;
    @Nullable
    protected String imageUrl;

    public abstract void setImageUrl(@Nullable String imageUrl);
}
