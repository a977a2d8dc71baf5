/*
 * Abstract binding for the invite-user layout. It keeps the list, refresh container, empty-state
 * container and root layout as final fields, and leaves storing the protected activity to
 * subclasses through `setActivity`.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pritera.android.microbusiness.ui.me.myserve.InviteUserActivity;

public abstract class InviteUserBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final LinearLayout root;
    public final RelativeLayout emptyContainer;
    protected InviteUserActivity activity;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * `root` is the inflated root passed to the base class, while `root1` is the layout stored in
     * the public `root` field; the two are separate parameters.
     */
    protected InviteUserBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                LinearLayout root1, RecyclerView recyclerView
            , SwipeRefreshLayout refreshLayout, RelativeLayout emptyContainer) {
        super(bindingComponent, root, localFieldCount);
        this.root = root1;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyContainer = emptyContainer;
    }

    public abstract void setActivity(InviteUserActivity Activity);

}
