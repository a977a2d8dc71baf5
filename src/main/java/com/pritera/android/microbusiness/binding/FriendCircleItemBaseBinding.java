/*
 * Holds the mapped views, two included child bindings and the PraiseViewModel variable for a
 * friend-circle list item, and leaves setViewModel and the binding logic to a subclass.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.viewmodel.PraiseViewModel;
import com.pritera.mediaplayer.FrendCirclePlayer;

/**
 * Subclasses fill viewModel through setViewModel and write to these public views when they bind.
 */
public abstract class FriendCircleItemBaseBinding extends ViewDataBinding {
    // views
    public final SimpleDraweeView imageView;
    public final TextView summaryView;
    public final BaseArticlePariseBinding includePraisePlusOne;
    public final FriendCircleBindingBase includeListHeaderPraise;
    public final FrendCirclePlayer videoPlayer;
    public final LinearLayout container;
    // variables
    protected PraiseViewModel viewModel;

    /**
     * localFieldCount goes straight to ViewDataBinding and has to cover every local field id the
     * subclass registers or dispatches in onFieldChange.
     */
    protected FriendCircleItemBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                          SimpleDraweeView imageView, LinearLayout container,
                                          BaseArticlePariseBinding includePraisePlusOne,
                                          FriendCircleBindingBase includeListHeaderPraise,
                                          FrendCirclePlayer videoPlayer, TextView summaryView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.includePraisePlusOne = includePraisePlusOne;
        // setContainedBinding makes this binding the container of each included binding, and it is
        // called as soon as each include is stored in its field.
        setContainedBinding(this.includePraisePlusOne);
        this.includeListHeaderPraise = includeListHeaderPraise;
        setContainedBinding(this.includeListHeaderPraise);
        this.videoPlayer = videoPlayer;
        this.summaryView = summaryView;
    }

    public abstract void setViewModel(PraiseViewModel viewModel);
}
