/*
 * Abstract base that holds final references to two RecyclerViews, a RelativeLayout used as a
 * toolbar and a back ImageButton. It declares no variables or bindings of its own.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    protected RecyclerBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RecyclerView categoryRecyclerView, RecyclerView recyclerView, RelativeLayout toolbar, ImageButton backButton) {
        // The arguments are stored unchanged. Each is whatever view mapBindings found for its slot
        // and may be null if the layout lacks that id.
        super(bindingComponent, root, localFieldCount);
        this.categoryRecyclerView = categoryRecyclerView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.backButton = backButton;
    }

    public final RecyclerView categoryRecyclerView;
    public final RecyclerView recyclerView;
    public final ImageButton backButton;

    public final RelativeLayout toolbar;
}
