/*
 * Declares a public icon view and the StatusCode model field. The subclass locates the views,
 * implements setStatusCode and does the binding, while this constructor only stores the icon.
 */
package com.pritera.android.microbusiness.binding;

import android.view.View;
import android.widget.ImageView;

import com.pritera.android.microbusiness.data.model.crm.StatusCode;

public abstract class StatusCodeBinding extends android.databinding.ViewDataBinding {
    public final ImageView icon;
    protected StatusCode mStatusCode;

    protected StatusCodeBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }

    public abstract void setStatusCode(StatusCode statusCode);
}
