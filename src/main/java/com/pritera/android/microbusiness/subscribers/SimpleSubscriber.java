/*
 * Passes one API result to a callback with no UI. Like ProgressSubscriber, it routes on
 * ApiServices.handleResult, but it shows no toast and calls handleResult with a null context.
 */
package com.pritera.android.microbusiness.subscribers;

import com.pritera.android.microbusiness.data.net.ApiResult;
import com.pritera.android.microbusiness.data.net.ApiServices;

public class SimpleSubscriber<T> extends io.reactivex.subscribers.ResourceSubscriber<T> {

    private NextCallback callback;

    public SimpleSubscriber(NextCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onStart() {
        // Requests a single item, so onNext runs at most once.
        request(1);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        if (null != callback && callback instanceof ErrorCallback) {
            ((ErrorCallback) callback).onError(e);
        }
    }

    @Override
    public void onNext(T t) {
        ApiResult result = (ApiResult) t;
        if (!ApiServices.handleResult(null, result)) {
            if (callback != null) {
                callback.onNext(t);
            }
            return;
        }
        // When handleResult returns true, a SuccessCallback gets onSuccess, an ErrorCallback gets
        // a NotSuccessException built from errorMsg, and a plain NextCallback gets nothing.
        if (callback instanceof SuccessCallback) {
            ((SuccessCallback) callback).onSuccess(result);
        } else if (callback instanceof ErrorCallback) {
            ((ErrorCallback) callback).onError(new NotSuccessException(result.errorMsg()));
        }
    }
}
