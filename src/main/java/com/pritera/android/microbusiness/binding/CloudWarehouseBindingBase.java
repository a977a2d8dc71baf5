/*
 * Declares the views of a warehouse list screen as public final references that a subclass
 * constructor sets once: a container, a content layout, a RecyclerView, a SwipeRefreshLayout, and
 * the title and subtitle texts. It also keeps an AccessDetailsFragment click handler in a
 * protected field and leaves setHandler abstract, so storing and applying the handler is left to
 * the implementation.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.ui.cloudwarehouse.AccessDetailsFragment;

public abstract class CloudWarehouseBindingBase extends ViewDataBinding {
    public final FrameLayout container;
    public final LinearLayout contentLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Protected so that a subclass's setHandler can store the value here for its binding pass.
     */
    protected AccessDetailsFragment.FragmentClickHandler handler;
    protected CloudWarehouseBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , LinearLayout contentLayout
        , RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
        , TextView titleText
        , TextView subtitleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    /**
     * Implementations receive the fragment's handler here; nothing in this class reads it.
     */
    public abstract void setHandler(AccessDetailsFragment.FragmentClickHandler handler);
}
