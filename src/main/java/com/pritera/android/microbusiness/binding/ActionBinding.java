/*
 * Declares a binding for a layout fed two HomePage action beans and one HomeFragment click
 * handler. The protected fields hold these values, and a concrete subclass implements the three
 * abstract setters.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.android.microbusiness.data.model.HomePage;
import com.pritera.android.microbusiness.ui.home.HomeFragment;

public abstract class ActionBinding extends ViewDataBinding {
    protected HomePage.ModelsBean.ActionBean firstActionBean;
    protected HomePage.ModelsBean.ActionBean secondActionBean;
    protected HomeFragment.HomeClickHandler listener;

    /**
     * localFieldCount is passed straight to ViewDataBinding, which sizes its tracking of
     * observable fields from it.
     */
    protected ActionBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    public abstract void setFirstActionBean(HomePage.ModelsBean.ActionBean actionBean);
    public abstract void setListener(HomeFragment.HomeClickHandler listener);
    public abstract void setSecondActionBean(HomePage.ModelsBean.ActionBean actionBean);
}
