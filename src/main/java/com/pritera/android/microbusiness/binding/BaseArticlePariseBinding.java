/*
 * Base for the praise row binding: holds the two views that have ids, the count label parise and
 * shareImage, plus the view model that subclasses set through setViewModel and read while binding.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritera.android.microbusiness.viewmodel.PraiseViewModel;

public abstract class BaseArticlePariseBinding extends ViewDataBinding {

    public final TextView parise;

    public final ImageView shareImage;

    /**
     * Written by the subclass's setViewModel and read by its executeBindings; it may be null.
     */
    protected PraiseViewModel viewModel;

    protected BaseArticlePariseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView parise
            , ImageView shareImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.parise = parise;
        this.shareImage = shareImage;
    }

    public abstract void setViewModel(PraiseViewModel viewModel);

}
