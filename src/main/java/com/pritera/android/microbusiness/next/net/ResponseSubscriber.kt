/*
 * Turns one network reply into callbacks. onStart requests an item and signals the request start,
 * and onNext passes the reply to handleResponse. handleResponse sorts it by errorCode into
 * success, failure or a forced login. onError and onComplete each signal the request end. Toasts
 * appear only when showToast is true.
 */
package com.pritera.android.microbusiness.next.net

import com.pritera.android.microbusiness.SiBuApplication
import com.pritera.android.microbusiness.next.net.model.Response
import com.pritera.android.microbusiness.ui.login.LoginActivity
import com.pritera.android.microbusiness.util.ToastUtils
import io.reactivex.subscribers.ResourceSubscriber

internal class ResponseSubscriber<T> internal constructor(private val netCallback: NetCallback?,
                                                          private val showToast: Boolean,
                                                          private val pipeline: ResultCallback<T>?) : ResourceSubscriber<T>() {

    private val loginErrorCode = 1
    private val successCode = 0

    override fun onStart() {
        super.onStart()
        // Only one item is ever requested, so at most one reply reaches onNext.
        request(1L)
        netCallback?.onRequestStart()
    }

    fun handleResponse(t: T) {
        if (pipeline == null) {
            // Format problems go through onError, so they get the same toast and request-end
            // signal as network errors.
            this.onError(Exception("调用的 pipeline 为 null"))
            return
        }
        if (t !is Response<*>) {
            this.onError(Exception("返回数据格式错误 t"))
            return
        }
        // Example: errorCode 1 shows the toast and opens LoginActivity without calling any
        // pipeline method, 2 calls onFailure, and 0 calls onSuccess.
        if (t.errorCode == loginErrorCode) {
            if (showToast) {
                ToastUtils.showAppToast(t.errorMsg)
            }
            LoginActivity.launch(SiBuApplication.getInstance())
            return
        }
        if (t.errorCode != successCode) {
            if (showToast) {
                ToastUtils.showAppToast(t.errorMsg)
            }
            pipeline.onFailure(t)
            return
        }
        pipeline.onSuccess(t)
    }

    /**
     * Completion also calls onRequestEnd on netCallback, so it fires at the end of both success and
     * error streams.
     */
    override fun onComplete() {
        netCallback?.onRequestEnd()
    }

    override fun onError(t: Throwable) {
        netCallback?.onRequestEnd()
        if (showToast) {
            ToastUtils.showAppToast(t.message)
        }
        pipeline?.onError(t)
    }

    override fun onNext(t: T) {
        if (t == null) {
            return
        }
        handleResponse(t)
    }

}
