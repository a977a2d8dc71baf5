/*
 * Receives a parsed reply: onSuccess is required, while onError and onFailure default to doing
 * nothing.
 */
package com.pritera.android.microbusiness.next.net

abstract class ResultCallback<in T> {

    abstract fun onSuccess(data: T)

    open fun onError(t: Throwable) {

    }

    open fun onFailure(data: T) {

    }
}
