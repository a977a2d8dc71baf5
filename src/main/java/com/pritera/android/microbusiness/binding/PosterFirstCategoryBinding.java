/*
 * Abstract binding base for a first-level poster category tile. It holds a
 * Poster.PosterFirstCategory set through the abstract setPosterFirstCategory and exposes the cover
 * image, the newIconView ImageView and the name TextView as public final fields.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.model.message.Poster;

public abstract class PosterFirstCategoryBinding extends ViewDataBinding {
    protected Poster.PosterFirstCategory posterFirstCategory;
    public final SimpleDraweeView coverImageView;
    public final ImageView newIconView;
    public final TextView nameText;

    protected PosterFirstCategoryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , SimpleDraweeView coverImageView, ImageView newIconView, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.coverImageView = coverImageView;
        this.newIconView = newIconView;
        this.nameText = nameText;
    }
    public abstract void setPosterFirstCategory(Poster.PosterFirstCategory posterFirstCategory);
}
