/*
 * Abstract binding base that exposes one PhotoDraweeView as a public final field, assigned once
 * from the subclass constructor after mapping.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import me.relex.photodraweeview.PhotoDraweeView;

public abstract class PhotoBindingBase extends ViewDataBinding {
    public final PhotoDraweeView image;

    protected PhotoBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount, PhotoDraweeView image) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
    }
}
