package com.pritera.android.microbusiness.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;

import com.pritera.android.microbusiness.ui.me.AuthorizeCheckActivity;

/**
 * Base binding of the authorize-check screen: its input field, and the handler whose hint, confirm
 * and cancel methods the layout's clicks call.
 */
public abstract class AuthorizeCheckBinding extends ViewDataBinding {
    public final EditText input;
    /**
     * Null until setHandler is called. While it is null, the layout's clicks do nothing.
     */
    protected AuthorizeCheckActivity.AuthorizeCheckClickHandler mHandler;

    protected AuthorizeCheckBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText input
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.input = input;
    }

    /**
     * Implementations store the handler and schedule a rebind that sets or clears the three click
     * listeners.
     */
    public abstract void setHandler(AuthorizeCheckActivity.AuthorizeCheckClickHandler handler);
}
