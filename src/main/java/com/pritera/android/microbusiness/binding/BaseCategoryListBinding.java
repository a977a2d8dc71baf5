/*
 * Same shape as the category item base but for the category list row: public image and name views
 * fixed at construction, plus a protected Category that subclass setCategory implementations store
 * and their executeBindings later reads to fill those views.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.local.db.Category;

public abstract class BaseCategoryListBinding extends ViewDataBinding {

    public final SimpleDraweeView imageView;
    public final TextView nameText;
    protected Category category;

    protected BaseCategoryListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , SimpleDraweeView imageView
        , TextView nameText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.nameText = nameText;
    }
    public abstract void setCategory(Category category);
}
