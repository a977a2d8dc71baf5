/*
 * Abstract data-binding base for a home page action block: it holds one click handler and up to
 * four action beans. Its setters are abstract, and HomeFourActionBinding overrides each of them to
 * store the value, set a dirty bit and request a rebind.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.android.microbusiness.data.model.HomePage;
import com.pritera.android.microbusiness.ui.home.HomeFragment;

public abstract class ActionBindingBase extends ViewDataBinding {
    /**
     * Subclasses read this at click time and skip the call when it is null.
     */
    protected HomeFragment.HomeClickHandler listener;
    protected HomePage.ModelsBean.ActionBean firstAction;
    protected HomePage.ModelsBean.ActionBean secondAction;
    protected HomePage.ModelsBean.ActionBean thirdAction;
    protected HomePage.ModelsBean.ActionBean fourthAction;

    protected ActionBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setSecondAction(HomePage.ModelsBean.ActionBean secondAction);

    public abstract void setFirstAction(HomePage.ModelsBean.ActionBean firstAction);

    public abstract void setListener(HomeFragment.HomeClickHandler listener);

    public abstract void setThirdAction(HomePage.ModelsBean.ActionBean thirdAction);

    public abstract void setFourthAction(HomePage.ModelsBean.ActionBean fourthAction);
}
