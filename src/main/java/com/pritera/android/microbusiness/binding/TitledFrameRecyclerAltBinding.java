/*
 * Abstract binding base for a frame, recycler and swipe-refresh layout that also carries a title
 * variable. FrameRecyclerAltBinding fills the views and implements setTitle.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

abstract public class TitledFrameRecyclerAltBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    // variables
    protected String title;

    protected TitledFrameRecyclerAltBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                         FrameLayout frameLayout, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * FrameRecyclerAltBinding only stores the value, so this setter by itself does not trigger a
     * rebind.
     */
    abstract public void setTitle(String title);
}
