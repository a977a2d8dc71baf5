/*
 * Base binding for a theme-category row with a single title text. A subclass renders mCategory
 * into the title and into its own extra views.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.ThemeCategory;

public abstract class AbstractThemeCategoryBinding extends ViewDataBinding {

    public final TextView mTitle;

    protected ThemeCategory mCategory;

    protected AbstractThemeCategoryBinding(DataBindingComponent bindingComponent, View root,
            int localFieldCount, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.mTitle = title;
    }

    /**
     * Implementations store the category and schedule a rebind instead of updating the title at
     * once.
     */
    public abstract void setCategory(ThemeCategory category);

}
