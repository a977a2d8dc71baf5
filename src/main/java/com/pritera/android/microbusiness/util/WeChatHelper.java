/*
 * App-wide helpers: a lazily created shared FrescoLoader, update-dialog text built from version
 * strings, and a WeChat API object created and registered with one app id.
 */
package com.pritera.android.microbusiness.util;

import com.pritera.android.microbusiness.SiBuApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChatHelper {
    private static FrescoLoader instance;

    /**
     * Double-checked locking creates the FrescoLoader once, and takes the class lock only while
     * instance is still null.
     */
    public static FrescoLoader getInstance() {
        if (null == instance) {
            synchronized (WeChatHelper.class) {
                if (null == instance) {
                    instance = new FrescoLoader();
                }
            }
        }
        return instance;
    }

    public static String buildUpdateMessage(String newVersionName, String message) {
        final StringBuilder sb = new StringBuilder();
        sb.append("最新版本：")
                .append(newVersionName.replace("f","")).append("\n");
        sb.append("当前版本：")
                .append(CommonUtil.getVersionName(SiBuApplication.getInstance()))
                .append("\n\n");
        // Spaces are dropped and each full-width semicolon starts a new line, so "a；b" prints as
        // "a" and "b" on two lines.
        sb.append(message.replace(" ","").replace("；", "\n"));
        return sb.toString();
    }

    public static IWXAPI createWxApi() {
        // The third argument asks the SDK to check the app signature. The same id string is used
        // both to create and to register the API.
        final IWXAPI wxapi = WXAPIFactory.createWXAPI(SiBuApplication.getInstance(), "YOUR_WECHAT_APP_ID", true);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        return wxapi;
    }
}
