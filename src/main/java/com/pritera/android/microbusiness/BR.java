package com.pritera.android.microbusiness;

/**
 * What the data-binding compiler would generate for this app: the ids of bindable properties. The
 * bindings only compare against _all, the id sent when an observable says that everything changed.
 */
public class BR {
    /**
     * Id 0 is taken by _all, so any other bindable id must differ from it.
     */
    public static final int _all = 0;
}
