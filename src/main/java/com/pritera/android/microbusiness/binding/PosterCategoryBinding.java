/*
 * Abstract binding base that holds a PosterCategory variable, set through the abstract
 * setPosterCategory, and exposes the category's name TextView as a public final field.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.PosterCategory;

public abstract class PosterCategoryBinding extends ViewDataBinding {
    protected PosterCategory posterCategory;
    public final TextView nameText;

    protected PosterCategoryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
    }
    public abstract void setPosterCategory(PosterCategory posterCategory);
}
