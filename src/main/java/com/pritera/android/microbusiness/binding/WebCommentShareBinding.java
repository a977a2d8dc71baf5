/*
 * Abstract base for a web page screen with a comment bar and a share action. It holds the bottom
 * bar, send, count and comment texts, the input row, a ResizeLayout, the share icon, the root and
 * the WebView. It also declares protected url, cmsData and activity fields. The constructor only
 * stores views and registers no contained binding. Three abstract setters leave it to each
 * concrete binding to decide how values reach the views and when a rebind is scheduled.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.message.CMSBase;
import com.pritera.android.microbusiness.ui.webview.WebCommentShareActivity;
import com.pritera.android.microbusiness.view.ResizeLayout;

public abstract class WebCommentShareBinding extends ViewDataBinding {
    public final LinearLayout llBottom;
    public final TextView tvSend;
    public final TextView tvCount;
    public final LinearLayout llInput;
    public final TextView tvComment;
    public final ResizeLayout resizeLayout;
    public final ImageView ivShare;
    public final RelativeLayout rlRoot;
    public final WebView webView;
    protected String url;
    protected CMSBase cmsData;
    protected WebCommentShareActivity activity;


    protected WebCommentShareBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                     LinearLayout llBottom, TextView tvSend, TextView tvCount,
                                     LinearLayout llInput, TextView tvComment,
                                     ResizeLayout resizeLayout, ImageView ivShare,
                                     RelativeLayout rlRoot, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.llBottom = llBottom;

        this.tvSend = tvSend;

        this.tvCount = tvCount;

        this.llInput = llInput;

        this.tvComment = tvComment;

        this.resizeLayout = resizeLayout;

        this.ivShare = ivShare;

        this.rlRoot = rlRoot;

        this.webView = webView;

    }

    public abstract void setCms(CMSBase cms);

    public abstract void setActivity(WebCommentShareActivity WebCommentShareActivityActivity);

    public abstract void setUrl(String url);
}
