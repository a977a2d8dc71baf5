/*
 * Drives the in-app update prompt. checkAppUpdate fetches the update config and posts a qualifying
 * result as a sticky EventBus event, and a subscriber hands it to showUpdateIfNeeded. That method
 * sends a forced update to a dialog with one button and any other update to a dialog the user can
 * ignore, unless the stored skipped version matches. The two static dialog fields hold the last
 * dialog of each kind, so a second call does not stack another one while the first is visible. In
 * both dialogs the update button opens the download URL and exits the app.
 */
package com.pritera.android.microbusiness.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.pritera.android.microbusiness.SiBuApplication;
import com.pritera.android.microbusiness.data.model.UpdateMessage;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.rx.event.EmptyEventC;
import com.pritera.android.microbusiness.subscribers.SuccessCallback;
import com.pritera.android.microbusiness.ui.BaseLoadingActivity;

import org.greenrobot.eventbus.EventBus;

public class AppInitializer {
    /**
     * Checked with isShowing so that showUpdateDialog and showIgnorableUpdateDialog return early
     * while their previous dialog is still on screen.
     */
    public static AlertDialog updateDialog;
    public static AlertDialog ignoreUpdateDialog;

    public static void showUpdateDialog(Context context, final UpdateMessage message) {
        // Null input, or a forced dialog that is already showing, makes this a no-op.
        if (message == null || context == null) {
            return;
        }
        if (updateDialog != null && updateDialog.isShowing()) {
            return;
        }
        final String updateLog;
        final String downloadUrl;
        downloadUrl = message.updateUrl;
        updateLog = message.updateLog;
        String content;
        if (!TextUtils.isEmpty(updateLog)) {
            // Splits the log into lines at ASCII and full-width semicolons, so "a;b；c" shows as
            // three lines; a null or empty log is passed through as is.
            content = updateLog.replace(";", "\n").replace("；", "\n");
        } else {
            content = updateLog;
        }
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens the download URL with ACTION_VIEW and then exits the app, so pressing the
                // button always leaves the app.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(downloadUrl));
                context.startActivity(intent);
                SiBuApplication.getInstance().exitApp();
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The dialog can't be cancelled and has no other button, so the only way out is the update
        // button.
        builder.setTitle("发现新版本") // title
                .setCancelable(false) // cancel
                .setMessage(content) // content
                .setPositiveButton("立即更新", listener);
        updateDialog = builder.create();
        updateDialog.show();

    }

    public static void postUpdateEvent(UpdateMessage message) {
        if (message == null) {
            return;
        }
        // Sticky, so a subscriber that registers later still gets it; subscribers are expected to pass it on to
        // showUpdateIfNeeded.
        EventBus.getDefault().postSticky(message);
    }

    public static void checkAppUpdate(BaseLoadingActivity activity) {
        // The subscription is added to the activity's CompositeDisposable, so disposing that
        // container drops the pending result; onNext and onError do nothing.
        activity.mCompositeDisposable.add(RxUtils.subscribeSubscriber(ApiServices.getMainService()
                .getAppUpdateConfig(), new SuccessCallback<com.pritera.android.microbusiness.data.net.Response<UpdateMessage>>() {
            @Override
            public void onNext(com.pritera.android.microbusiness.data.net.Response<UpdateMessage> response) {
            }

            @Override
            public void onSuccess(com.pritera.android.microbusiness.data.net.Response<UpdateMessage> response) {
                UpdateMessage result = response.result;
                // Only errorCode 50200 with a non-null result leads to the prompt; any other
                // response is dropped without notice.
                if (response.errorCode == 50200 && result != null) {
                    postUpdateEvent(result);
                }
            }

            @Override
            public void onError(Throwable t) {
            }
        }));
    }

    public static void showIgnorableUpdateDialog(Context context, final UpdateMessage message) {
        if (message == null || context == null) {
            return;
        }
        if (ignoreUpdateDialog != null && ignoreUpdateDialog.isShowing()) {
            return;
        }

        final String version = message.version;
        final String downloadUrl = message.updateUrl;
        final String updateLog = message.updateLog;

        String content;
        if (!TextUtils.isEmpty(updateLog)) {
            content = updateLog.replace(";", "\n").replace("；", "\n");
        } else {
            content = updateLog;
        }
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(downloadUrl));
                context.startActivity(intent);
                SiBuApplication.getInstance().exitApp();
            }
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("发现新版本") // title
                .setCancelable(false) // cancel
                .setMessage(content) // content
                .setPositiveButton("立即更新", listener)
                .setNegativeButton("忽略此版本更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stores this version under sp_update_app so showUpdateIfNotIgnored stays
                        // quiet for it, then posts EmptyEventC on RxBus for listeners; the button
                        // press itself dismisses the dialog.
                        PreferenceUtils.putString(context, "sp_update_app", version);
                        RxBus.getInstance().post(new EmptyEventC());
                    }
                });
        ignoreUpdateDialog = builder.create();
        ignoreUpdateDialog.show();
    }

    public static void showUpdateIfNeeded(Context context, UpdateMessage message) {
        if (message == null) {
            return;
        }

        // A forced update skips the stored-version check and gets the dialog without the ignore
        // button.
        if (message.forceUpdate) {
            showUpdateDialog(context, message);
        } else {
            showUpdateIfNotIgnored(context, message);
        }
    }

    /**
     * 根据用户选择忽略的版本来判断是否需要更新
     */
    private static void showUpdateIfNotIgnored(Context context, UpdateMessage message) {
        if (message == null || context == null) {
            return;
        }
        final String ignoredVersion = PreferenceUtils.getString(context, "sp_update_app");
        // This is an exact string match, so skipping one version does not hide a message whose
        // version text differs; with nothing stored, the dialog always shows.
        if (!TextUtils.isEmpty(ignoredVersion) && ignoredVersion.equals(message.version)) {
            return;
        }
        showIgnorableUpdateDialog(context, message);
    }
}
