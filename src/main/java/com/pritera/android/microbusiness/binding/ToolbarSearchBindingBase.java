/*
 * Declares the toolbar, tab, list and refresh views of a customer-list layout as public final
 * fields, along with a protected ClickHandler that subclasses store through setViewModel. The
 * constructor passes bindingComponent, root and localFieldId to ViewDataBinding and then assigns
 * each view exactly as given. The two CheckedTextView parameters, tabAll first and tabPending
 * last, share a type, so only their position tells them apart. The subclass shown then reads
 * viewModel in its binding pass to build click listeners.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

public abstract class ToolbarSearchBindingBase extends ViewDataBinding {
    public final android.widget.CheckedTextView tabAll;
    public final android.widget.FrameLayout frame;
    public final android.widget.ImageView imgSearch;
    public final android.widget.ImageView imgMsg;
    public final android.view.View divider;
    public final android.support.v7.widget.RecyclerView recyclerView;
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefresh;
    public final android.widget.TextView title;
    public final android.widget.RelativeLayout toolbar;
    public final android.widget.ImageButton imgBack;
    public final android.widget.CheckedTextView tabPending;
    /**
     * Starts null and is written only by a subclass's setViewModel. A null value leaves the tab
     * and button views without click listeners in the subclass shown.
     */
    protected com.pritera.android.microbusiness.ui.crm.CustomerManagementFragment.ClickHandler viewModel;
    protected ToolbarSearchBindingBase(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldId,
        android.widget.CheckedTextView tabAll,
        android.widget.FrameLayout frame,
        android.widget.ImageView imgSearch,
        android.widget.ImageView imgMsg,
        android.view.View divider,
        android.support.v7.widget.RecyclerView recyclerView,
        android.support.v4.widget.SwipeRefreshLayout swipeRefresh,
        android.widget.TextView title,
        android.widget.RelativeLayout toolbar,
        android.widget.ImageButton imgBack,
        android.widget.CheckedTextView tabPending) {
        // The field assignments follow the parameter order exactly; no view is checked or copied.
        super(bindingComponent, root, localFieldId);
        this.tabAll = tabAll;
        this.frame = frame;
        this.imgSearch = imgSearch;
        this.imgMsg = imgMsg;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.title = title;
        this.toolbar = toolbar;
        this.imgBack = imgBack;
        this.tabPending = tabPending;
    }
    /**
     * Implementations store the handler and request a rebind, so the listeners change on the next
     * binding pass, not immediately.
     */
    public abstract void setViewModel(com.pritera.android.microbusiness.ui.crm.CustomerManagementFragment.ClickHandler viewModel);
}
