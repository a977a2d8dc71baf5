/*
 * Holds the view references of a share screen: four text views for the title, saving and the two
 * share actions, a relative layout container, and a text view for returning home. A subclass
 * constructor sets each one once, and they are public and final. The class adds no binding logic
 * of its own.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ShareTextBaseBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView saveButton;
    public final TextView shareFriendsCircle;
    public final TextView shareFriend;
    public final RelativeLayout container;
    public final TextView returnHomePage;

    protected ShareTextBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView title
        , TextView saveButton
        , TextView shareFriendsCircle
        , TextView shareFriend
        , RelativeLayout container
        , TextView returnHomePage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.saveButton = saveButton;
        this.shareFriendsCircle = shareFriendsCircle;
        this.shareFriend = shareFriend;
        this.container = container;
        this.returnHomePage = returnHomePage;
    }

}
