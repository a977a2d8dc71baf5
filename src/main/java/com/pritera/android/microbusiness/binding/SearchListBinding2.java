/*
 * Holds public references to six views of a list layout made up of a RecyclerView, a
 * SwipeRefreshLayout, a FrameLayout, an EditText, an ImageButton and a TextView, with no bound
 * variables. A subclass locates the views and passes them to the constructor, which stores each
 * one as given in a final field.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

public abstract class SearchListBinding2 extends ViewDataBinding {
    public final EditText searchEditText;
    public final FrameLayout contentLayout;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ImageButton searchButton;
    public final TextView hintText;

    protected SearchListBinding2(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText searchEditText
        , FrameLayout contentLayout
        , RecyclerView recyclerView
        , SwipeRefreshLayout swipeRefreshLayout
        , ImageButton searchButton
        , TextView hintText
    ) {
        // The arguments are stored without null checks; _localFieldCount goes to the base as the
        // number of observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchEditText = searchEditText;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.searchButton = searchButton;
        this.hintText = hintText;
    }
}
