/*
 * Declares a binding that only exposes an image view and a name TextView as public final fields.
 * It has no data variables, so nothing in the binding writes to those views.
 */
package com.pritera.android.microbusiness.binding;

import android.support.annotation.NonNull;

public abstract class NameItemBinding2 extends android.databinding.ViewDataBinding {

    protected NameItemBinding2(android.databinding.DataBindingComponent bindingComponent, android.view.View root, int localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView image
        , android.widget.TextView name
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.name = name;
    }
        @NonNull
        public final com.facebook.drawee.view.SimpleDraweeView image;
        @NonNull
        public final android.widget.TextView name;
}
