/*
 * Declares a binding for one HomePage action bean plus a click handler, and exposes the layout's
 * SimpleDraweeView as a public field.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.model.HomePage;
import com.pritera.android.microbusiness.ui.home.HomeFragment;

public abstract class ActionItemBinding extends ViewDataBinding {
    protected HomePage.ModelsBean.ActionBean actionBean;
    protected HomeFragment.HomeClickHandler listener;
    /**
     * Supplied by the subclass from its mapped views; ActionItemBindingImpl loads the action image
     * into it and attaches its click listener to it.
     */
    public final SimpleDraweeView imageView;

    protected ActionItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, SimpleDraweeView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

    public abstract void setActionBean(HomePage.ModelsBean.ActionBean actionBean);
    public abstract void setListener(HomeFragment.HomeClickHandler listener);
}
