/*
 * Holds the views of the order list with a bottom check bar. These are the swipe-refresh list, an
 * empty-state container, the included search bar, a buyer popup with its own list, and the bar
 * showing totals and the selected orders' count and money. The generated subclass passes the views
 * to the constructor. The only binding work here is registering the search bar include as a
 * contained binding.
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
import android.widget.TextView;

import com.pritera.android.microbusiness.view.BlankRecyclerView;

/**
 * What the data-binding compiler would generate (written from its binding and callers). Base
 * binding for the order list with a bottom check bar (fragment_order_list): the list, the included
 * search bar, the buyer popup and the bar that sums up the checked orders. It has no variables.
 */
public abstract class OrderBaseBinding2 extends ViewDataBinding {
    /**
     * The bottom bar's action button; callers set its click handling directly, since there are no
     * variables.
     */
    public final Button bottomButton;
    /**
     * Select-all toggle in the bottom bar.
     */
    public final CheckBox selectAllBox;
    public final FrameLayout emptyContainer;
    public final LinearLayout bottomBar;
    public final LinearLayout buyerPopup;
    /**
     * The nested binding of the included search bar.
     */
    public final SearchBindingBase searchBar;
    public final RecyclerView recyclerView;
    /**
     * The list inside the buyer popup, separate from the main recyclerView.
     */
    public final BlankRecyclerView buyerList;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView hintText;
    /**
     * The selected fields show the checked orders' money and count; the total fields show the same
     * figures for the whole list.
     */
    public final TextView selectedMoney;
    public final TextView selectedCount;
    public final TextView totalLabel;
    public final TextView totalMoney;
    public final TextView totalCount;
    /**
     * Dismisses the buyer popup when tapped.
     */
    public final View buyerPopupCancel;

    protected OrderBaseBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                Button bottomButton, CheckBox selectAllBox, FrameLayout emptyContainer,
                                LinearLayout bottomBar, LinearLayout buyerPopup, SearchBindingBase searchBar,
                                RecyclerView recyclerView, BlankRecyclerView buyerList,
                                SwipeRefreshLayout refreshLayout, TextView hintText, TextView selectedMoney,
                                TextView selectedCount, TextView totalLabel, TextView totalMoney,
                                TextView totalCount, View buyerPopupCancel) {
        // localFieldCount is how many observable objects the subclass watches.
        super(bindingComponent, root, localFieldCount);
        this.bottomButton = bottomButton;
        this.selectAllBox = selectAllBox;
        this.emptyContainer = emptyContainer;
        this.bottomBar = bottomBar;
        this.buyerPopup = buyerPopup;
        this.searchBar = searchBar;
        // Makes the search bar's bindings run and invalidate together with this one; it must
        // follow the field assignment it reads.
        setContainedBinding(this.searchBar);
        this.recyclerView = recyclerView;
        this.buyerList = buyerList;
        this.refreshLayout = refreshLayout;
        this.hintText = hintText;
        this.selectedMoney = selectedMoney;
        this.selectedCount = selectedCount;
        this.totalLabel = totalLabel;
        this.totalMoney = totalMoney;
        this.totalCount = totalCount;
        this.buyerPopupCancel = buyerPopupCancel;
    }
}
