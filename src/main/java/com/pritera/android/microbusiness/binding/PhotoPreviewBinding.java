/*
 * Abstract binding for a photo preview layout that holds four final view references: a text, a
 * photo view and two frame containers. They are set once in the constructor, and the class
 * declares no variables or setters.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public abstract class PhotoPreviewBinding extends ViewDataBinding {
    public final TextView title;
    public final me.relex.photodraweeview.PhotoDraweeView photoView;
    public final FrameLayout photoContainer;
    public final FrameLayout downloadContainer;

    /**
     * Argument order (`title`, `photoContainer`, `photoView`, `downloadContainer`) differs from
     * the field declaration order.
     */
    protected PhotoPreviewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                  TextView title, FrameLayout photoContainer, me.relex.photodraweeview.PhotoDraweeView photoView
            , FrameLayout downloadContainer) {
        super(bindingComponent, root, localFieldCount);
        this.title=title;
        this.photoContainer = photoContainer;
        this.photoView = photoView;
        this.downloadContainer = downloadContainer;
    }

}
