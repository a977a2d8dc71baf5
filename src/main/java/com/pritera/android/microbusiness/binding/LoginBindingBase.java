/*
 * Exposes the message-login row, the WeChat-login row and the divider as public final views, and
 * keeps the bound LoginMoreDialog.LoginMoreListener in a protected field. Subclasses supply the
 * views in constructor order and implement setPresenter. In LoginBinding3, setPresenter writes the
 * field and requests a rebind.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.view.LoginMoreDialog;

public abstract class LoginBindingBase extends ViewDataBinding {
    public final LinearLayout loginMsgLayout;
    public final LinearLayout loginWeChatLayout;
    public final View loginMoreDivider;
    protected LoginMoreDialog.LoginMoreListener presenter;
    protected LoginBindingBase(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout loginMsgLayout
        , LinearLayout loginWeChatLayout
        , View loginMoreDivider
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginMsgLayout = loginMsgLayout;
        this.loginWeChatLayout = loginWeChatLayout;
        this.loginMoreDivider = loginMoreDivider;
    }
    /**
     * Implementations store the presenter and schedule a pass that rebinds the click listeners.
     */
    public abstract void setPresenter(LoginMoreDialog.LoginMoreListener presenter);
}
