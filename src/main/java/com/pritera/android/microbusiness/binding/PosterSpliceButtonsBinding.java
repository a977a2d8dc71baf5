/*
 * Abstract binding for a poster splice layout with three buttons in a container, a title view and
 * a preview image, plus the action handler that is set through setActivity.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.ui.me.PosterSpliceActivity;

public abstract class PosterSpliceButtonsBinding extends ViewDataBinding {
    public final Button firstButton;
    public final RelativeLayout buttonContainer;
    public final TextView titleView;
    public final Button secondButton;
    public final Button thirdButton;
    public final ImageView previewImage;
    /**
     * Protected so a subclass can read it while rebinding; it is null until it is assigned.
     */
    protected PosterSpliceActivity.ActionHandler activity;

    /**
     * Stores the view arguments as given, with no null checks.
     */
    protected PosterSpliceButtonsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                         Button firstButton, RelativeLayout buttonContainer, TextView titleView, Button secondButton, Button thirdButton, ImageView previewImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.buttonContainer = buttonContainer;
        this.titleView = titleView;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.previewImage = previewImage;
    }

    public abstract void setActivity(PosterSpliceActivity.ActionHandler activity);

}
