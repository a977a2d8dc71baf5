/*
 * Abstract binding holding a story layout's background image and its RecyclerView as public final
 * fields, filled by the subclass constructor from mapped views.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

public abstract class BrandStoryBaseBinding extends ViewDataBinding {

    public final ImageView mImage;
    public final RecyclerView mRecyclerView;

    /**
     * The views are stored as given, and the subclass supplies them from its mapBindings slots.
     */
    protected BrandStoryBaseBinding(DataBindingComponent bindingComponent, View view, int localFieldCount,
            ImageView imageView, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.mImage = imageView;
        this.mRecyclerView = recyclerView;
    }
}
