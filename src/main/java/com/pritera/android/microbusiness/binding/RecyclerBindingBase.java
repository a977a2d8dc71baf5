package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base binding for a titled list screen (activity_choose_province): the list and the title shown
 * in the included toolbar.
 */
public abstract class RecyclerBindingBase extends ViewDataBinding {
    public final RecyclerView recyclerView;

    /**
     * Stored by setTitle; RecyclerBindingBaseImpl hands it to the toolbar include.
     */
    protected String mTitle;

    protected RecyclerBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
    }

    /**
     * Sets the text of the included toolbar.
     */
    public abstract void setTitle(String title);
}
