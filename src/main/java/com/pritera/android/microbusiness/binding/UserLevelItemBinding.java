/*
 * Exposes a user level item's name text, icon and check icon, and holds the UserLevel that a
 * subclass renders through setUserLevel. The constructor stores the three views.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.UserLevel;

public abstract class UserLevelItemBinding extends ViewDataBinding {
    public final TextView levelNameText;
    public final ImageView iconView;
    public final ImageView checkIcon;
    protected UserLevel userLevel;

    protected UserLevelItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView levelNameText
        , ImageView imageView2
        , ImageView checkIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.levelNameText = levelNameText;
        // The constructor's imageView2 argument is stored as iconView.
        this.iconView = imageView2;
        this.checkIcon = checkIcon;
    }

    public abstract void setUserLevel(UserLevel userLevel);
}
