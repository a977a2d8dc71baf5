/*
 * Runs LoadingDialog show and dismiss on the thread whose Looper the handler was built on. Message
 * code 1 shows the dialog and code 2 dismisses it; ProgressSubscriber sends both. The dialog field
 * holds at most one dialog: it is set on show and cleared on dismiss. On a cancelable dialog, a
 * user cancel calls the ProgressCancelListener.
 */
package com.pritera.android.microbusiness.subscribers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.pritera.android.microbusiness.view.LoadingDialog;

public class ProgressDialogHandler extends Handler {

    private Context context;
    private ProgressCancelListener listener;
    private LoadingDialog dialog;
    private boolean cancelable;

    public ProgressDialogHandler(Context context, ProgressCancelListener listener, boolean cancelable) {
        this.context = context;
        this.cancelable = cancelable;
        this.listener = listener;
    }

    private void showDialog() {
        // A show while a dialog already exists does nothing, so repeated code-1 messages never
        // stack dialogs; with a null context nothing is shown.
        if (dialog == null) {
            if (context != null) {
                dialog = new LoadingDialog(context);
                dialog.setCancelable(cancelable);
                if (cancelable) {
                    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (listener != null) {
                                listener.onCancelProgress();
                            }
                        }
                    });
                }
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        }
    }


    private void dismissDialog() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                Context baseContext = ((ContextWrapper) dialog.getContext()).getBaseContext();
                // Dismisses only when the dialog's base context is an Activity that is not
                // finishing; the field is cleared either way, so the next show builds a fresh
                // dialog.
                if (baseContext instanceof Activity && !((Activity) baseContext).isFinishing()) {
                    dialog.dismiss();
                }
            }
            dialog = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                showDialog();
                break;
            case 2:
                dismissDialog();
                break;
            default:
                break;
        }
    }
}
