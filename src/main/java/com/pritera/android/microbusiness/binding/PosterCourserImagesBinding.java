/*
 * Exposes a content container, a preview image and a share image as final fields. It also declares
 * three bindable variables, the content text, the owning PosterCourserImagesActivity and a toolbar
 * title, for a subclass to implement. PosterCourserImagesBindingImpl turns these into displayed
 * text, click listeners and the toolbar's title.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.ui.message.PosterCourserImagesActivity;

public abstract class PosterCourserImagesBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;
    /**
     * Storage for the three bound variables, written by the subclass setters.
     */
    protected String contentText;
    protected PosterCourserImagesActivity activity;
    public final ImageView previewImage;
    public final ImageView shareButton;
    protected String toolbarTitle;

    protected PosterCourserImagesBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLayout
        , ImageView previewImage
        , ImageView shareButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.previewImage = previewImage;
        this.shareButton = shareButton;
    }
    /**
     * Each setter is implemented by a subclass, which schedules the view update.
     */
    public abstract void setContentText(String contentText);

    public abstract void setActivity(PosterCourserImagesActivity activity);

    public abstract void setToolbarTitle(String toolbarTitle);

}
