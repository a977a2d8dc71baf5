/*
 * Helpers that subscribe a Flowable on background threads and deliver its values on the Android
 * main thread, returning a Disposable the caller keeps in order to cancel. Every subscribe helper
 * builds the same drop-backpressure, io-scheduler, main-thread chain. They differ only in the
 * subscriber they attach: a ProgressSubscriber for a Context, a LoadingSubscriber for a
 * RefreshBuilder, or a SimpleSubscriber. Each gets a NextCallback, ErrorCallback or
 * SuccessCallback, depending on the method. toObservable turns a data binding ObservableField into
 * an endless stream of its changed values by registering one property-change listener per
 * subscription.
 */
package com.pritera.android.microbusiness.rx;

import android.content.Context;
import android.databinding.Observable;
import android.databinding.ObservableField;

import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.subscribers.LoadingSubscriber;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.subscribers.ProgressSubscriber;
import com.pritera.android.microbusiness.subscribers.SimpleSubscriber;
import com.pritera.android.microbusiness.subscribers.SuccessCallback;
import com.garvario.recyclerrefresh.RefreshBuilder;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;
import io.reactivex.ObservableSource;

/**
 * RxJava helper methods.
 */
public class RxUtils {

    /**
     * Uses the ProgressSubscriber constructor that takes a Context and a NextCallback. The three
     * subscribeWithContext variants differ only in the callback type handed to it.
     */
    public static <T> Disposable subscribeWithContext(Context ctx, Flowable<T> observable, NextCallback<T> nextCallback) {
        // onBackpressureDrop discards items the subscriber has not yet requested, rather than
        // buffering them or failing. unsubscribeOn moves cancellation work off the caller's thread
        // onto io.
        return observable.onBackpressureDrop()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ProgressSubscriber<>(ctx, nextCallback));
    }

    /**
     * Same chain, but passes an ErrorCallback to ProgressSubscriber.
     */
    public static <T> Disposable subscribeWithContextCallback(Context ctx, Flowable<T> observable, ErrorCallback<T> callback) {
        return observable.onBackpressureDrop()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ProgressSubscriber<>(ctx, callback));
    }

    /**
     * Same chain, choosing the ProgressSubscriber constructor that accepts a SuccessCallback.
     */
    public static <T> Disposable subscribeWithContextSubscriber(Context ctx, Flowable<T> observable, SuccessCallback<T> callback) {
        return observable.onBackpressureDrop()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new ProgressSubscriber<>(ctx, callback));
    }

    /**
     * Hands the RefreshBuilder and NextCallback to a LoadingSubscriber instead of a
     * ProgressSubscriber; the scheduler chain is unchanged.
     */
    public static <T> Disposable subscribeWithHost(RefreshBuilder refreshBuilder, Flowable<T> observable, NextCallback<T> nextCallback) {
        return observable.onBackpressureDrop()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new LoadingSubscriber<>(refreshBuilder, nextCallback));
    }

    /**
     * 简单实用的订阅
     */
    public static <T> Disposable subscribe(Flowable<T> observable, NextCallback<T> nextCallback) {
        // Needs no Context or host: values go to a SimpleSubscriber built from the NextCallback.
        return observable.onBackpressureDrop()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new SimpleSubscriber<T>(nextCallback));
    }

    /**
     * SimpleSubscriber variant taking an ErrorCallback.
     */
    public static <T> Disposable subscribeCallback(Flowable<T> observable, ErrorCallback<T> callback) {
        return observable.onBackpressureDrop()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new SimpleSubscriber<T>(callback));
    }

    /**
     * SimpleSubscriber variant taking a SuccessCallback.
     */
    public static <T> Disposable subscribeSubscriber(Flowable<T> observable, SuccessCallback<T> callback) {
        return observable.onBackpressureDrop()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new SimpleSubscriber<T>(callback));
    }


    /**
     * 将observableField 转成observable
     *
     * @param <T> type of value held within.
     * @return an endless observable sequence of value changes.
     */
    public static <T> ObservableSource<T> toObservable(final ObservableField<T> observableField) {
        // The Flowable is built with LATEST backpressure and then converted to an
        // ObservableSource. It never completes on its own and ends only when disposed.
        return Flowable.create(new FlowableOnSubscribe<T>() {
            @Override
            public void subscribe(final FlowableEmitter<T> emitter) throws Exception {
                // The listener emits the value read at notification time. The value the field held
                // before subscribing is not emitted, and values arrive on whatever thread changed
                // the field.
                final Observable.OnPropertyChangedCallback listener = new Observable.OnPropertyChangedCallback() {
                    /**
                     * 接收监听并输出
                     *
                     * @param sender  监听
                     * @param propertyId 参数
                     */
                    @Override
                    public void onPropertyChanged(Observable sender, int propertyId) {
                        // Emits only for notifications whose sender is the wrapped field.
                        if (sender == observableField) {
                            emitter.onNext(observableField.get());
                        }
                    }
                };
                observableField.addOnPropertyChangedCallback(listener);
                // Removes the listener when the subscriber cancels or disposes, so the field stops
                // calling into a finished emitter. Each subscription adds and removes its own
                // listener.
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() throws Exception {
                        observableField.removeOnPropertyChangedCallback(listener);
                    }
                });
            }
        }, BackpressureStrategy.LATEST).toObservable();
    }
}
