/*
 * Delivers one API result to a callback while a cancelable loading dialog is up: onStart posts the
 * show message to a ProgressDialogHandler, and the first onNext or onError posts the dismiss. If
 * handleResult returns false, the raw item goes to callback.onNext. If it returns true, errorMsg
 * is toasted and onSuccess is called on a SuccessCallback, or a plain ErrorCallback gets a
 * NotSuccessException. Errors also get a network-error toast.
 */
package com.pritera.android.microbusiness.subscribers;

import android.content.Context;

import com.pritera.android.microbusiness.data.net.ApiResult;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.util.ToastUtils;

public class ProgressSubscriber<T> extends io.reactivex.subscribers.ResourceSubscriber<T> implements ProgressCancelListener {

    private NextCallback callback;
    private Context context;
    private ProgressDialogHandler handler;

    public ProgressSubscriber(Context context, NextCallback callback) {
        this.callback = callback;
        this.context = context;
        // A Handler built this way binds to the calling thread's Looper, so this subscriber must
        // be constructed on a thread that has one, normally the main thread.
        handler = new ProgressDialogHandler(context, this, true);
    }

    private void showProgress() {
        if (handler != null) {
            handler.obtainMessage(1).sendToTarget();
        }
    }


    private void dismissProgress() {
        if (handler != null) {
            handler.obtainMessage(2).sendToTarget();
            // Dropping the handler makes later show or dismiss calls no-ops, so the dismiss
            // message is sent only once.
            handler = null;
        }
    }

    @Override
    public void onStart() {
        request(1);
        showProgress();
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        dismissProgress();
        ToastUtils.showNetworkError(context, e);
        if (null != callback && callback instanceof ErrorCallback) {
            ((ErrorCallback) callback).onError(e);
        }
    }

    @Override
    public void onNext(T t) {
        dismissProgress();
        if (callback == null) {
            return;
        }
        ApiResult apiResult = (ApiResult) t;
        if (!ApiServices.handleResult(context, apiResult)) {
            callback.onNext(t);
            return;
        }

        if (callback instanceof SuccessCallback) {
            ToastUtils.showToast(context, apiResult.errorMsg());
            ((SuccessCallback) callback).onSuccess(apiResult);
        } else if (callback instanceof ErrorCallback) {
            ((ErrorCallback) callback).onError(new NotSuccessException(apiResult.errorMsg()));
        }
    }

    @Override
    public void onCancelProgress() {

    }
}
