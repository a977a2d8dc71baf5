/*
 * Holds the tool-list layout's icon, container and RecyclerView as final references set once in
 * the constructor. It also holds the ActionHandler that the subclass wraps as the icon's click
 * listener.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.ui.me.PosterSpliceActivity;

abstract public class ToolListBindingBase extends ViewDataBinding {
    public final ImageView iconView;
    public final LinearLayout container;
    public final RecyclerView toolList;
    /**
     * Assigned by the subclass's setHandler, which also schedules a rebind, and read on each
     * binding pass.
     */
    protected PosterSpliceActivity.ActionHandler handler;

    protected ToolListBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView iconView
        , LinearLayout container
        , RecyclerView toolList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.container = container;
        this.toolList = toolList;
    }
    public abstract void setHandler(PosterSpliceActivity.ActionHandler handler);
}
