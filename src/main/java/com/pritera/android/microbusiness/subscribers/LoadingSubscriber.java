/*
 * Delivers one API result to a callback during a pull-to-refresh load; the loader's
 * setRefreshing(false) runs on completion or error, not in onNext. The item is cast to ApiResult
 * and checked with ApiServices.handleResult: false sends it to callback.onNext, and true toasts
 * errorMsg and calls onSuccess on a SuccessCallback, delivering nothing to other callbacks. Errors
 * also show a network-error toast and reach an ErrorCallback.
 */
package com.pritera.android.microbusiness.subscribers;

import android.content.Context;

import com.pritera.android.microbusiness.SiBuApplication;
import com.pritera.android.microbusiness.data.net.ApiResult;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.garvario.recyclerrefresh.RefreshBuilder;

public class LoadingSubscriber<T> extends io.reactivex.subscribers.ResourceSubscriber<T> {

    private NextCallback callback;
    private Context context;
    private RefreshBuilder loader;

    public LoadingSubscriber(RefreshBuilder loader, NextCallback callback) {
        this.callback = callback;
        this.context = SiBuApplication.getInstance();
        this.loader = loader;
    }

    @Override
    public void onStart() {
        // Requests one item and never more, so only the first emission is delivered.
        request(1);
    }

    @Override
    public void onComplete() {
        loader.setRefreshing(false);
    }

    @Override
    public void onError(Throwable e) {
        loader.setRefreshing(false);
        ToastUtils.showNetworkError(context, e);
        if (null != callback && callback instanceof ErrorCallback) {
            ((ErrorCallback) callback).onError(e);
        }
    }

    @Override
    public void onNext(T t) {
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
        }
    }
}
