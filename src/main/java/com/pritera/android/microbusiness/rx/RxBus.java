/*
 * Routes events through one shared PublishSubject. post pushes any object to every current
 * subscription. subscribe delivers only objects whose runtime class equals the requested class,
 * and calls the consumer on the Android main thread. Objects posted before a subscription starts
 * are not replayed to it.
 */
package com.pritera.android.microbusiness.rx;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * Rx Bus
 */
public class RxBus {

    private final Subject<Object> subject;

    /**
     * Volatile so the unlocked null check in getInstance sees a fully built bus.
     */
    private static volatile RxBus instance;

    private RxBus() {
        subject = PublishSubject.create();
    }

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                // Checked again under the lock so two threads racing past the first check create
                // only one bus.
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }

        return instance;
    }

    public <T> Disposable subscribe(final Class<T> clazz, Consumer<T> consumer) {
        return subject.filter(new Predicate() {
            @Override
            public boolean test(Object o) throws Exception {
                // Exact class match: an instance of a subclass of clazz is not delivered.
                return o.getClass().equals(clazz);
            }
        }).map(new Function<Object, T>() {
            @Override
            @SuppressWarnings("unchecked")
            public T apply(Object o) throws Exception {
                return (T) o;
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(consumer);
    }

    public void post(Object object) {
        subject.onNext(object);
    }
}
