/*
 * Abstract base for a user-profile binding: it stores six views found by a subclass and declares
 * setters for a click handler and a view model, which the subclass implements to record the value
 * and schedule a rebind.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.ui.RefreshUserFragment;
import com.pritera.android.microbusiness.viewmodel.MineClickListener;

public abstract class RefreshUserBinding extends ViewDataBinding {
    
    // views
    public final SimpleDraweeView avatar;
    public final FrameLayout frameLayout;
    public final TextView nameText;
    public final TextView nickNameText;
    public final TextView phoneText;
    public final WebView webView;
    
    // variables
    protected MineClickListener handler;
    /**
     * Protected so the subclass setters can assign it and its executeBindings can read it; both
     * variables start null.
     */
    protected RefreshUserFragment.RefreshUserViewModel viewModel;

    protected RefreshUserBinding(final DataBindingComponent bindingComponent, final View root, final int localFieldCount
        , final SimpleDraweeView avatar
        , final FrameLayout frameLayout
        , final TextView nameText
        , final TextView nickNameText
        , final TextView phoneText
        , final WebView webview
    ) {
        super(bindingComponent, root, localFieldCount);
        this.avatar = avatar;
        this.frameLayout = frameLayout;
        this.nameText = nameText;
        this.nickNameText = nickNameText;
        this.phoneText = phoneText;
        this.webView = webview;
    }
    /**
     * This class keeps no dirty state, so marking a change and requesting a rebind is left to the
     * implementation.
     */
    public abstract void setHandler(final MineClickListener clickHandler);
    public abstract void setViewModel(final RefreshUserFragment.RefreshUserViewModel viewModel);

}
