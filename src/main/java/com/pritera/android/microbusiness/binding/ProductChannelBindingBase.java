/*
 * Holds the channel image view, final and set once in the constructor, and the ActionBean whose
 * imgUrl the subclass's binding pass sends to it.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.android.microbusiness.data.model.HomePage;
import com.pritera.android.microbusiness.view.SquareImageView;

abstract public class ProductChannelBindingBase extends ViewDataBinding {
    public final SquareImageView channel;
    protected HomePage.ModelsBean.ActionBean action;

    protected ProductChannelBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , SquareImageView channel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.channel = channel;
    }
}
