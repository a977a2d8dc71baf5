/*
 * Base binding for a parent user screen that holds an avatar image, two linear layouts, a swipe
 * refresh layout and an included toolbar binding. It also keeps a ParentUser model and a
 * ParentUserActivity as variables, whose setters subclasses define.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.model.member.ParentUser;
import com.pritera.android.microbusiness.ui.me.mydealer.ParentUserActivity;

public abstract class ParentUserBinding extends ViewDataBinding {
    // views
    public final SimpleDraweeView avatarView;
    public final LinearLayout layoutParent;
    public final ShopCartTitleBinding mIncludeToolbar;
    public final LinearLayout layoutBottom;
    public final SwipeRefreshLayout swipeRefreshLayout;
    // variables
    protected ParentUser mParentUser;
    protected ParentUserActivity mActivity;


    protected ParentUserBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , SimpleDraweeView avatarView
        , LinearLayout layoutParent
        , ShopCartTitleBinding includeToolbar
        , LinearLayout layoutBottom
        , SwipeRefreshLayout swipeRefreshLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.layoutParent = layoutParent;
        this.mIncludeToolbar = includeToolbar;
        // Linking the toolbar binding here, right after it is stored, makes it a child of this
        // binding for every subclass.
        setContainedBinding(this.mIncludeToolbar);
        this.layoutBottom = layoutBottom;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }
    /**
     * Only the abstract setters are declared here; storing the values and scheduling a rebind is
     * left to the subclass.
     */
    public abstract void setParentUser(ParentUser ParentUser);

    public abstract void setActivity(ParentUserActivity Activity);
}
