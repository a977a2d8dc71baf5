/*
 * Defines the abstract data binding for a profile header. It keeps final references to the
 * header's layout, two image views and two text views, which a subclass constructor passes in. The
 * profile variable is filled through the abstract setter and read when the subclass binds.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.android.microbusiness.data.model.message.FriendCircleList;

public abstract class FriendCircleProfileBaseBinding extends ViewDataBinding {
    public final android.widget.FrameLayout headerLayout;
    public final com.facebook.drawee.view.SimpleDraweeView headImage;
    public final com.facebook.drawee.view.SimpleDraweeView backgroundImage;
    public final android.widget.TextView mottoText;
    public final android.widget.TextView nicknameText;
    // variables
    protected FriendCircleList.ProfileBean profile;

    /**
     * Stores views the subclass has already cast from its bindings array; the argument order must
     * match the casts it performs.
     */
    protected FriendCircleProfileBaseBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.FrameLayout headerLayout
        , com.facebook.drawee.view.SimpleDraweeView headImage
        , com.facebook.drawee.view.SimpleDraweeView backgroundImage
        , android.widget.TextView mottoText
        , android.widget.TextView nicknameText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.headerLayout = headerLayout;
        this.headImage = headImage;
        this.backgroundImage = backgroundImage;
        this.mottoText = mottoText;
        this.nicknameText = nicknameText;
    }
    /**
     * The concrete binding stores the profile and schedules a rebind of the images and texts.
     */
    public abstract void setProfile(FriendCircleList.ProfileBean ProfileBean);
}
