/*
 * Holds the views of the order-search layout: start and end time buttons, a search field, a search
 * label and a content frame. It declares setters for three bound variables: a title, the screen's
 * OrderViewModel, and the SearchOrderActivity that handles clicks. The protected fields keep the
 * last values passed in, so a subclass can read them when it binds.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.ui.order.SearchOrderActivity;

public abstract class SearchOrderBaseBinding extends ViewDataBinding {
    public final Button btnEndTime;
    public final Button btnStartTime;
    public final EditText etSearch;
    public final FrameLayout frameContent;
    public final TextView tvSearch;
    protected String mTitle;
    protected SearchOrderActivity.OrderViewModel mViewModel;
    protected SearchOrderActivity mActivity;

    protected SearchOrderBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button btnEndTime
            , Button btnStartTime
            , EditText etSearch
            , FrameLayout frameContent
            , TextView tvSearch
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnEndTime = btnEndTime;
        this.btnStartTime = btnStartTime;
        this.etSearch = etSearch;
        this.frameContent = frameContent;
        this.tvSearch = tvSearch;
    }

    /**
     * SearchOrderBinding observes the model and, on each pass that reads them, re-registers its
     * start and end date fields.
     */
    public abstract void setViewModel(SearchOrderActivity.OrderViewModel viewModel);

    public abstract void setActivity(SearchOrderActivity activity);

    public abstract void setTitle(String title);

}
