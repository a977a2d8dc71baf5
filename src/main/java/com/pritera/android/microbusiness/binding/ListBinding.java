/*
 * Exposes a layout's list view and close button as public final fields set once in the
 * constructor; no bindable variables are declared.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

public abstract class ListBinding extends ViewDataBinding {
    public final RecyclerView listView;
    public final ImageButton closeButton;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding, and the two views are matched by
     * position.
     */
    protected ListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView listView
        , ImageButton closeButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.closeButton = closeButton;
    }
}
