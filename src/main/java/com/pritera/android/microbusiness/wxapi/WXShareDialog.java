/*
 * Shares a web page link to WeChat as a chat message or a timeline post, all as a side effect of
 * construction. Both constructors first check that WeChat is installed, a check that also creates
 * wxApi; if it is missing, a toast is shown and the object stays unfilled. The five-argument
 * constructor lets the user pick the target from a dialog. The six-argument constructor sends at
 * once to the given scene.
 */
package com.pritera.android.microbusiness.wxapi;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.app.AlertDialog;

import com.pritera.android.microbusiness.SiBuApplication;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.util.ImageUtils;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.util.WeChatHelper;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 微信分享对话框
 */
public class WXShareDialog {
    public Context context;
    public String title;
    public String description;
    public String shareUrl;
    public Bitmap thumbnail;
    public IWXAPI wxApi;
    /**
     * The order counts: item 0 goes to sendMessage as scene 0 (chat), and item 1 as scene 1
     * (timeline).
     */
    public static final CharSequence[] shareOptions = {"微信好友", "微信朋友圈"};

    public WXShareDialog(Context context, String title, String description, String shareUrl, Bitmap thumbnail) {
        if (isWxNotInstalled()) return;

        this.context = context;
        this.title = title;
        this.description = description;
        this.shareUrl = shareUrl;
        this.thumbnail = thumbnail;
        showShareDialog();
    }

    public WXShareDialog(Context context, String title, String description, String shareUrl, Bitmap thumbnail,int shareScene) {
        if (isWxNotInstalled()) return;

        this.context = context;
        this.title = title;
        this.description = description;
        this.shareUrl = shareUrl;
        this.thumbnail = thumbnail;
        sendMessage(shareScene);
    }

    private void sendMessage(int scene) {
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = shareUrl;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = title;
        msg.description = description;

        // A missing or recycled thumbnail is swapped for the bundled logo, because a recycled
        // Bitmap's pixels can no longer be read.
        if(thumbnail == null || thumbnail.isRecycled()) {
            thumbnail = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_logo_weixin_share);
        }
        msg.thumbData = ImageUtils.compressBitmap(thumbnail, false);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds identifies the request, so two requests in the same
        // millisecond get the same string.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        /**
         WXSceneSession    参数：聊天界面
         WXSceneTimeline  参数：朋友圈
         */
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }

    private void showShareDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                context
        );

        builder.setTitle("分享到");
        builder.setItems(shareOptions, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Ignores any index outside the two listed options.
                if (which == 0 || which == 1) {
                    sendMessage(which);
                }
            }
        });

        builder.create().show();
    }

    /**
     * 检查微信是否安装
     */
    public boolean isWxNotInstalled() {
        // Assigns wxApi as a side effect, which sendMessage depends on, so the check must run
        // before any send.
        wxApi = WeChatHelper.createWxApi();

        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showToast(SiBuApplication.getInstance(), SiBuApplication.getInstance().getString(R.string.wexin_tip));
            return true;
        }

        return false;
    }
}
