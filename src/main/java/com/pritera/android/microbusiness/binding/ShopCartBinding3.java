/*
 * Base binding for the shopping-cart screen. It holds the action buttons, the select-all box, the
 * empty-state and bottom-bar layouts, the list with its refresh layout, the price and count text
 * views, and the footer. Subclasses store the click handler and bind it to the views.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.ui.shopcart.ShopCartActivity;

public abstract class ShopCartBinding3 extends ViewDataBinding {

    public final Button deleteButton;
    public final CheckBox selectAllBox;
    public final Button checkoutButton;
    public final FrameLayout emptyLayout;
    public final RelativeLayout bottomBar;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView totalPriceView;
    public final TextView countView;
    public final LinearLayout footerLayout;
    /**
     * Set only through the abstract setter, so this stays null until a subclass stores a handler
     * there.
     */
    protected ShopCartActivity.ShopCartClickHandler mShopCartHandler;

    protected ShopCartBinding3(DataBindingComponent bindingComponent, View root, int localFieldCount,
                               Button deleteButton, CheckBox selectAllBox, Button checkoutButton, FrameLayout emptyLayout, RelativeLayout bottomBar, RecyclerView recyclerView,
                               SwipeRefreshLayout refreshLayout, TextView totalPriceView,
                               TextView countView, LinearLayout footerLayout) {

        // The views are stored exactly as given. The caller decides which mapped slot fills each
        // field.
        super(bindingComponent, root, localFieldCount);
        this.deleteButton = deleteButton;
        this.selectAllBox = selectAllBox;
        this.checkoutButton = checkoutButton;
        this.emptyLayout = emptyLayout;
        this.bottomBar = bottomBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.totalPriceView = totalPriceView;
        this.countView = countView;
        this.footerLayout = footerLayout;
    }

    public abstract void setShopCartHandler(ShopCartActivity.ShopCartClickHandler shopCartHandler);

}
