/*
 * Parcelable wrapper that lets a SiBuDataHandler pass through a Bundle. An int marker comes first:
 * -1 means null, 1 means a handler follows. Because the handler writes no fields, reading back
 * creates a fresh, empty instance. CREATOR lets Android rebuild the wrapper from a Parcel.
 */
package com.pritera.android.microbusiness;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SiBuDataHandler$$Parcelable implements ParcelWrapper<com.pritera.android.microbusiness.SiBuDataHandler>, Parcelable {

    private com.pritera.android.microbusiness.SiBuDataHandler handler;

    public SiBuDataHandler$$Parcelable(Parcel parcel) {
        // The marker is read first, and -1 restores a null handler.
        handler = parcel.readInt() == -1 ? null : readSiBuDataHandler(parcel);
    }

    public SiBuDataHandler$$Parcelable(com.pritera.android.microbusiness.SiBuDataHandler SiBuDataHandler) {
        handler = SiBuDataHandler;
    }

    @Override
    public com.pritera.android.microbusiness.SiBuDataHandler getParcel() {
        return handler;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (handler == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);        
            writeSiBuDataHandler(handler, parcel, flags);
        }
    }

    private com.pritera.android.microbusiness.SiBuDataHandler readSiBuDataHandler(Parcel parcel) {
        com.pritera.android.microbusiness.SiBuDataHandler SiBuDataHandler;        
        // No state is read back; the handler is rebuilt with its no-arg constructor.
        SiBuDataHandler = new com.pritera.android.microbusiness.SiBuDataHandler();
        return SiBuDataHandler;
    }

    /**
     * SiBuDataHandler declares no fields, so nothing follows the marker.
     */
    private void writeSiBuDataHandler(com.pritera.android.microbusiness.SiBuDataHandler SiBuDataHandler, Parcel parcel, int flags) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to unparcel the wrapper.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator implements Parcelable.Creator<SiBuDataHandler$$Parcelable> {
        @Override
        public SiBuDataHandler$$Parcelable[] newArray(int size) {
            return new SiBuDataHandler$$Parcelable[size];
        }

        @Override
        public SiBuDataHandler$$Parcelable createFromParcel(Parcel parcel) {
            return new SiBuDataHandler$$Parcelable(parcel);
        }
    }
}
