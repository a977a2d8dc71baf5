/*
 * Abstract holder for a refreshable list layout with two side layouts, an empty-state layout and a
 * back button. It does no binding itself and only keeps the views a subclass resolves. Subclasses
 * such as QuestionnaireBinding pass the views in the constructor's order after the ViewDataBinding
 * arguments. The fields stay final and public, so callers can wire listeners and adapters
 * directly.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public abstract class RecyclerPairBinding extends ViewDataBinding {

    public final LinearLayout leftLayout;

    public final LinearLayout rightLayout;

    public final RelativeLayout emptyLayout;

    public final ImageButton backButton;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * The parameter order is left, right, recycler, refresh, empty, back, which differs from the
     * field order. Swapping leftLayout and rightLayout still compiles, since both are
     * LinearLayout.
     */
    protected RecyclerPairBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  LinearLayout leftLayout,
                                  LinearLayout rightLayout,
                                  RecyclerView recyclerView,
                                  SwipeRefreshLayout refreshLayout,
                                  RelativeLayout emptyLayout,
                                  ImageButton backButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyLayout = emptyLayout;
        this.backButton = backButton;
    }

}
