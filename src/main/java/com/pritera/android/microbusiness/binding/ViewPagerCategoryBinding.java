package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pritera.android.microbusiness.view.ProductViewPager;

/**
 * Base for a screen with a category list next to a ProductViewPager; subclasses decide how the title
 * reaches the views.
 */
public abstract class ViewPagerCategoryBinding extends ViewDataBinding {

    /**
     * Stored by setTitle and read on the next executeBindings pass.
     */
    protected String title;
    public final RecyclerView recyclerView;
    public final ProductViewPager viewPager;

    protected ViewPagerCategoryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                       RecyclerView recyclerView, ProductViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.viewPager = viewPager;
    }

    public abstract void setTitle(String title);

}
