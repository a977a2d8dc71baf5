/*
 * Holds the views and bound variables shared by the referrer detail binding, and declares the
 * setters its concrete subclass implements. The constructor takes the already-resolved views and
 * registers the toolbar binding as a contained binding. The subclass relies on the inherited
 * toolbarBinding for invalidation, pending checks and executeBindingsOn.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.model.member.ReferrerUser;
import com.pritera.android.microbusiness.ui.me.myyaoqing.ReferrerUserDetailActivity;

public abstract class ReferrerDetailBindingBase extends ViewDataBinding {
    public final SimpleDraweeView avatar;
    public final LinearLayout superiorBody;
    public final ShopCartTitleBinding toolbarBinding;
    public final LinearLayout superiorTitle;
    public final SwipeRefreshLayout refreshLayout;
    // variables
    protected String text;
    protected ReferrerUser user;
    protected ReferrerUserDetailActivity activity;

    protected ReferrerDetailBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , SimpleDraweeView avatar
        , LinearLayout superiorBody
        , ShopCartTitleBinding toolbarBinding
        , LinearLayout superiorTitle
        , SwipeRefreshLayout refreshLayout
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.superiorBody = superiorBody;
        this.toolbarBinding = toolbarBinding;
        // Registering here means the subclass constructor does not register the toolbar binding a
        // second time.
        setContainedBinding(this.toolbarBinding);
        this.superiorTitle = superiorTitle;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setText(String Text);
    public abstract void setUser(ReferrerUser User);
    public abstract void setActivity(ReferrerUserDetailActivity Activity);
}
