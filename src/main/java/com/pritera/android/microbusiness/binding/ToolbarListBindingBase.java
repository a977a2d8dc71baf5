/*
 * Declares the views of a toolbar-over-tabs list layout as public final fields, along with a
 * protected viewModel of type OrderTabHandler. The constructor only forwards bindingComponent,
 * root and localFieldId to ViewDataBinding and stores each view as it is given. No argument is
 * checked, so a null passed by a subclass stays null in that field. How a handler is stored and
 * applied is left to the setViewModel of each subclass.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ToolbarListBindingBase extends ViewDataBinding {
    public final android.widget.FrameLayout frame;
    public final android.widget.ImageView imgSearch;
    public final android.view.View divider;
    public final android.widget.CheckedTextView tabAll;
    public final android.widget.CheckedTextView tabPending;
    public final android.widget.CheckedTextView tabDone;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;
    public final android.widget.TextView title;
    public final android.widget.RelativeLayout toolbar;
    public final android.widget.ImageButton imgBack;
    /**
     * Protected so subclasses can store and read it; nothing in this class assigns it, so it
     * starts null.
     */
    protected com.pritera.android.microbusiness.ui.crm.CustomerOrderFragment2.OrderTabHandler viewModel;
    protected ToolbarListBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldId,
        android.widget.FrameLayout frame,
        android.widget.ImageView imgSearch,
        android.view.View divider,
        android.widget.CheckedTextView tabAll,
        android.widget.CheckedTextView tabPending,
        android.widget.CheckedTextView tabDone,
        android.support.v7.widget.RecyclerView recyclerView,
        android.support.v4.widget.SwipeRefreshLayout swipeRefresh,
        android.widget.TextView title,
        android.widget.RelativeLayout toolbar,
        android.widget.ImageButton imgBack) {
        // The base class must be constructed before the view fields are assigned, as Java requires
        // the super call first.
        super(bindingComponent, root, localFieldId);
        this.frame = frame;
        this.imgSearch = imgSearch;
        this.divider = divider;
        this.tabAll = tabAll;
        this.tabPending = tabPending;
        this.tabDone = tabDone;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.title = title;
        this.toolbar = toolbar;
        this.imgBack = imgBack;
    }
    /**
     * Each subclass decides how the handler is stored and how it reaches the views.
     */
    public abstract void setViewModel(com.pritera.android.microbusiness.ui.crm.CustomerOrderFragment2.OrderTabHandler viewModel);
}
