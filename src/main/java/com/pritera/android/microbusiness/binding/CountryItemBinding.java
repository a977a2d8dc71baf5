/*
 * Declares the public icon, code and desc views and the Country model field. A subclass implements
 * setCountry and the binding itself, while the constructor only stores the views it is given.
 */
package com.pritera.android.microbusiness.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.Country;

public abstract class CountryItemBinding extends android.databinding.ViewDataBinding {
    public final ImageView icon;
    public final TextView code;
    public final TextView desc;
    protected Country mCountry;

    protected CountryItemBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView icon, TextView code, TextView desc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.code = code;
        this.desc = desc;
    }

    public abstract void setCountry(Country country);
}
