package com.pritera.android.microbusiness.next.rx

import io.reactivex.c.g
import io.reactivex.c.h
import io.reactivex.c.m
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

object RxBus {

    /**
     * A PublishSubject keeps no history, so subscribers only receive events posted after they
     * subscribe.
     */
    private val subject: Subject<Any> = PublishSubject.f()

    /**
     * Delivers only events whose runtime class equals eventClass exactly; subclasses of eventClass
     * are not delivered.
     */
    fun <T> subscribe2(eventClass: Class<T>, onNext: g<T>): Disposable {
        return subject.a(TypeFilter(eventClass))
                .b(IdentityMapper<T>())
                .b(io.reactivex.g.a_2.b())
                .a(io.reactivex.a.b.a_2.a())
                .a(onNext)
    }


    /**
     * Posting with no matching subscriber drops the event silently.
     */
    fun post(any: Any) {
        subject.onNext(any)
    }


    // Events already passed the type filter, so the value is handed on unchanged
    private class IdentityMapper<T> : h<Any, T> {
        @Suppress("UNCHECKED_CAST")
        override fun apply(obj: Any): T {
            return obj as T
        }
    }

    /**
     * Uses class equality rather than instanceof, which is what makes the unchecked cast in
     * IdentityMapper hold.
     */
    private class TypeFilter(private val eventClass: Class<*>) : m<Any> {

        override fun test(obj: Any): Boolean {
            return obj.javaClass == eventClass
        }
    }

}
