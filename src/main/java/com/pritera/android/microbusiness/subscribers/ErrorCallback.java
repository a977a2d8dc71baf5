/*
 * Adds an error hook to NextCallback; subscribers call it when the stream fails.
 */
package com.pritera.android.microbusiness.subscribers;

public interface ErrorCallback<T> extends NextCallback<T> {
    void onError(Throwable e);
}
