/*
 * Base type for a binding over a layout holding one SquareImageView, which the subclass finds by
 * id and passes in; it declares no bindable variables.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.android.microbusiness.view.SquareImageView;

public abstract class AbstractSquareImageBinding extends ViewDataBinding {
    public final SquareImageView image;

    protected AbstractSquareImageBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , SquareImageView image
    ) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }
}
