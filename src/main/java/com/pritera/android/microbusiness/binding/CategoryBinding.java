/*
 * Abstract binding base for a category screen with search. It holds a search text view, the search
 * container, the root layout, two recycler views and a swipe-refresh layout as public final
 * fields. SearchCategoryBinding maps the inflated views into these fields. Because rootLayout is
 * public here, a subclass need not keep its own copy of the root.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

abstract public class CategoryBinding extends ViewDataBinding {

    public final TextView searchEdit;
    public final LinearLayout layoutSearch;
    public final LinearLayout rootLayout;
    public final RecyclerView categoryList;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * The two RecyclerView arguments are distinct views; the order categoryList then recyclerView
     * must match the slots the subclass passes, or the fields end up pointing at the wrong lists.
     */
    protected CategoryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                 TextView searchEdit, LinearLayout layoutSearch, LinearLayout rootLayout, RecyclerView categoryList,
                                 RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.searchEdit = searchEdit;
        this.layoutSearch = layoutSearch;
        this.rootLayout = rootLayout;
        this.categoryList = categoryList;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
