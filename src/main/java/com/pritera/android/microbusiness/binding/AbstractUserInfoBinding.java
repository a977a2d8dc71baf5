/*
 * Exposes a title and a subtitle TextView and a User variable. A subclass implements setUser to
 * bind the user.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.android.microbusiness.data.model.User;

public abstract class AbstractUserInfoBinding extends ViewDataBinding {
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;

    /**
     * Written through setUser and read by the subclass when it binds.
     */
    protected User user;

    protected AbstractUserInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    public abstract void setUser(User user);

}
