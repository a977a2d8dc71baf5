/*
 * Runs a Flowable through the standard request pipeline. Subscription and disposal happen on the
 * io scheduler, delivery happens on the Android main thread to a ResponseSubscriber, and the
 * returned Disposable lets the caller cancel.
 */
package com.pritera.android.microbusiness.next.rx

import com.pritera.android.microbusiness.next.net.NetCallback
import com.pritera.android.microbusiness.next.net.ResponseSubscriber
import com.pritera.android.microbusiness.next.net.ResultCallback
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

/**
 * onBackpressureDrop discards items the subscriber has not requested, and ResponseSubscriber
 * requests only one. By default toasts are shown and no callbacks are attached.
 */
internal fun <T> subscribe(
        flowable: Flowable<T>,
        netCallback: NetCallback? = null,
        showToast: Boolean = true,
        resultCallback: ResultCallback<T>? = null): Disposable =
        flowable.onBackpressureDrop()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(ResponseSubscriber(netCallback, showToast, resultCallback))
