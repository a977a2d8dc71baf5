/*
 * Abstract binding base that keeps the SimpleDraweeView a subclass passes to its constructor and
 * exposes it as the public final imageView field, next to the root view held by ViewDataBinding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class AvatarBinding extends ViewDataBinding {
    public final SimpleDraweeView imageView;

    protected AvatarBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , SimpleDraweeView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
