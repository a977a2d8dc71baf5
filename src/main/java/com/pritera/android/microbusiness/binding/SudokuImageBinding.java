/*
 * Exposes a list, a preview image and a swipe-refresh layout as final fields. It also declares two
 * bindable variables, a PosterCourserSudokuImageActivity and a toolbar title, whose setters
 * SudokuImageBindingImpl implements.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.pritera.android.microbusiness.ui.message.PosterCourserSudokuImageActivity;

public abstract class SudokuImageBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    /**
     * Storage for the bound activity; together with toolbarTitle it is written by the subclass
     * setters.
     */
    protected PosterCourserSudokuImageActivity activity;
    public final ImageView previewImage;
    protected String toolbarTitle;
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Views are matched by position; the implementation passes slots 5, 2 and 4.
     */
    protected SudokuImageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , ImageView previewImage
        , SwipeRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.previewImage = previewImage;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setActivity(PosterCourserSudokuImageActivity activity);

    public abstract void setToolbarTitle(String toolbarTitle);

}
