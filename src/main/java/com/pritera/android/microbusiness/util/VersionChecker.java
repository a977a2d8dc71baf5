/*
 * Compares the app's own version with version data held as StatConfig custom properties and
 * prompts for an update when the remote one is newer. checkVersion reads the properties with
 * fallbacks, decides, and calls showUpdateDialog. That method builds either a dialog that can only
 * update or one that can also be put off, and updating opens the download URL and exits the app.
 */
package com.pritera.android.microbusiness.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.pritera.android.microbusiness.SiBuApplication;
import com.tencent.stat.StatConfig;

//版本检查
public class VersionChecker {

    private static boolean isUpToDate;

    //检查版本更新
    public static void checkVersion(Context context) {
        // Missing properties fall back to empty text, or to "0" for versionCode, so an absent
        // versionCode compares as 0.
        String versionName = StatConfig.getCustomProperty("versionName") == null ? "" : StatConfig.getCustomProperty("versionName");
        String versionCode = StatConfig.getCustomProperty("versionCode") == null ? "0" : StatConfig.getCustomProperty("versionCode");
        String versionDesc = StatConfig.getCustomProperty("versionDesc") == null ? "" : StatConfig.getCustomProperty("versionDesc");
        String downLoadApkUrl = StatConfig.getCustomProperty("downLoadApkUrl") == null ? "" : StatConfig.getCustomProperty("downLoadApkUrl");
        Log.e("8:", versionName + " " + versionCode + " " + versionDesc);
        String thisVersion = CommonUtil.getVersionName(context); //获得本地版本名
        int thisVersionCode = CommonUtil.getVersionCode(context); //获得本地版本号
        // Both conditions must hold: the names differ and the remote code is larger. For example,
        // remote 12 against local 11 with different names prompts. A versionCode that is not an
        // integer makes parseInt throw.
        if (!versionName.equals(thisVersion) && Integer.parseInt(versionCode) > thisVersionCode) {
            isUpToDate = false;
            // Only the last argument is what the update button opens.
            showUpdateDialog(context, "", versionName, versionDesc, "", downLoadApkUrl);
        } else {
            isUpToDate = true;
        }
    }

    //升级
    private static void showUpdateDialog(final Context context, String version, String versionName,
                                         String versionDesc, String downLoadUrl, final String downloadUrl) {
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Opens downloadUrl with ACTION_VIEW and then exits the app.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(downloadUrl));
                context.startActivity(intent);
                SiBuApplication.getInstance().exitApp();
            }
        };
        AlertDialog dialog;
        // A versionName containing "f" gets no dismiss button and can't be cancelled, so the user
        // can only update; any other name also gets a button that just closes the dialog.
        if (versionName.contains("f")) {
            dialog = new AlertDialog
                    .Builder(context)
                    .setTitle("发现新版本")      // title
                    .setCancelable(false)                // cancel
                    .setMessage(WeChatHelper.buildUpdateMessage(versionName, versionDesc)) // content
                    .setPositiveButton("立即更新", listener)
                    .create();
        } else {
            dialog = new AlertDialog
                    .Builder(context)
                    .setTitle("发现新版本")      // title
                    .setCancelable(false)                // cancel
                    .setMessage(WeChatHelper.buildUpdateMessage(versionName, versionDesc)) // content
                    .setPositiveButton("立即更新", listener)
                    .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).create();
        }


        dialog.show();
    }
}
