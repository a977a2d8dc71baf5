/*
 * Process-wide event bus. post pushes any object into one shared PublishSubject. Each subscribe
 * call receives later events whose runtime class exactly equals the requested class, cast and
 * delivered on the Android main thread.
 */
package com.pritera.android.microbusiness.next.rx

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

object RxBus {

    private val subject: Subject<Any> = PublishSubject.create()

    fun <T> subscribe(eventClass: Class<T>, onNext: Consumer<T>): Disposable {
        return subject.filter(TypeFilter(eventClass))
                .map(IdentityMapper<T>())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(onNext)
    }


    /**
     * PublishSubject keeps no history, so events posted before a subscription are never seen by
     * it.
     */
    fun post(any: Any) {
        subject.onNext(any)
    }


    // Events already passed the type filter, so the value is handed on unchanged
    private class IdentityMapper<T> : Function<Any, T> {
        @Suppress("UNCHECKED_CAST")
        override fun apply(obj: Any): T {
            return obj as T
        }
    }

    private class TypeFilter(private val eventClass: Class<*>) : Predicate<Any> {

        override fun test(obj: Any): Boolean {
            // Compares exact classes rather than using isInstance. For example, a posted
            // java.lang.Integer reaches Integer subscribers but not Number subscribers.
            return obj.javaClass == eventClass
        }
    }

}
