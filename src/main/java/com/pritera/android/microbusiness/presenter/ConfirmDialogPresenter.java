/*
 * Shows a two-button confirm and cancel alert on a given activity, doing nothing when that
 * activity is already finishing. showConfirmDialog turns a short action phrase into a question and
 * leaves cancel without a listener.
 */
package com.pritera.android.microbusiness.presenter;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.pritera.android.microbusiness.ui.BaseLoadingActivity;

public class ConfirmDialogPresenter {
    private BaseLoadingActivity activity;

    public ConfirmDialogPresenter(BaseLoadingActivity activity) {
        this.activity = activity;
    }

    public void showConfirmDialog(String msg, DialogInterface.OnClickListener listener) {
        // Wraps the phrase in a fixed question prefix and a question mark, so "取消订单" becomes
        // "是否要取消订单?".
        showDialog("是否要" + msg + "?", listener, null);
    }

    public void showDialog(String msg, DialogInterface.OnClickListener confirmListener, DialogInterface.OnClickListener cancelListener) {
        // Skips building a dialog for an activity that is already closing.
        if (activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity) {
        };
        builder.setMessage(msg);
        builder.setPositiveButton("确认", confirmListener);
        // A null cancel listener still leaves a working button, since AlertDialog buttons dismiss
        // the dialog by default.
        builder.setNegativeButton("取消", cancelListener);
        builder.show();
    }
}
