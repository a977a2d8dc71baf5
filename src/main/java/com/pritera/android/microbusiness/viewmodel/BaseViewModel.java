/*
 * Keeps a view model across saved instance state. save wraps any non-null object with Parceler
 * under one fixed key, and create unwraps it from that key. If nothing is stored there, create
 * builds a new instance of the given class.
 */
package com.pritera.android.microbusiness.viewmodel;

import android.databinding.BaseObservable;
import android.os.Bundle;

import org.parceler.Parcel;
import org.parceler.Parcels;

@Parcel
public class BaseViewModel extends BaseObservable {

    private static final String SAVED_STATE_DATA_HANDLER = "SAVED_STATE_DATA_HANDLER";

    @SuppressWarnings("unchecked")
    public static <T> T create(Bundle savedInstance, Class<T> klass) {
        T t = null;
        if (savedInstance != null) {
            t = Parcels.unwrap(savedInstance.getParcelable(SAVED_STATE_DATA_HANDLER));
        }
        // Fallback needs a public no-argument constructor; if newInstance throws, the stack trace
        // is printed and null is returned.
        if (t == null && klass != null) {
            try {
                t = klass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return t;
    }

    public static void save(Bundle outState, Object t) {
        if (outState != null && t != null) {
            outState.putParcelable(SAVED_STATE_DATA_HANDLER, Parcels.wrap(t));
        }
    }
}
