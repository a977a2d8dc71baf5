/*
 * Saves a data handler into a saved-state Bundle and restores it later through Parceler, under one
 * fixed key. create prefers the restored object and otherwise makes a new one of the given class.
 */
package com.pritera.android.microbusiness;

import android.databinding.BaseObservable;
import android.os.Bundle;

import org.parceler.Parcel;
import org.parceler.Parcels;

@Parcel
public class SiBuDataHandler extends BaseObservable {

    /**
     * Does nothing if either argument is null.
     */
    public static void save(Bundle bundle, Object dataHandler) {
        if (bundle != null && dataHandler != null) {
            bundle.putParcelable("SAVED_STATE_DATA_HANDLER", Parcels.wrap(dataHandler));
        }
    }

    public static Object create(Bundle savedInstanceState, Class dataHandlerClass) {
        Object dataHandler = null;
        if (savedInstanceState != null) {
            dataHandler = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
        }

        if (dataHandler == null && dataHandlerClass != null) {
            try {
                // newInstance needs an accessible no-arg constructor. Any failure is printed and
                // null is returned.
                dataHandler = dataHandlerClass.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return dataHandler;
    }
}
