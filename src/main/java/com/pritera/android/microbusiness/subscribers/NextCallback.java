/*
 * Base callback the subscribers use to hand on a received item.
 */
package com.pritera.android.microbusiness.subscribers;

public interface NextCallback<T> {
    void onNext(T t);
}
