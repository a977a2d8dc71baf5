/*
 * Declares the views and data shared by category item bindings: a SimpleDraweeView for the image,
 * a TextView for the name, and the Category last passed to setCategory, which concrete subclasses
 * store before scheduling a rebind that reads it back.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.local.db.Category;

public abstract class BaseCategoryBinding extends ViewDataBinding {

    public final SimpleDraweeView imageView;
    public final TextView nameText;
    protected Category category;

    protected BaseCategoryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , SimpleDraweeView imageView
        , TextView nameText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.nameText = nameText;
    }
    public abstract void setCategory(Category category);
}
