/*
 * Wraps a MallFragment.DataHandler so it can cross a Parcel as a presence marker followed by its
 * two ObservableInt fields. writeToParcel emits -1 for a null handler, or 1 and then position and
 * shopcartCount. The Parcel constructor, reached through CREATOR, reads the marker and rebuilds a
 * new DataHandler from the fields in that same order. getParcel returns the wrapped handler, or
 * null.
 */
package com.pritera.android.microbusiness.ui.mall;

import android.databinding.ObservableInt;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class MallFragment$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<MallFragment.DataHandler> {
    private MallFragment.DataHandler dataHandler$$0;
    /**
     * Android looks up this field by the name CREATOR to rebuild wrappers from a Parcel.
     */
    public static final MallFragment$DataHandler$$Parcelable.DataHandlerCreator CREATOR = new MallFragment$DataHandler$$Parcelable.DataHandlerCreator();

    public MallFragment$DataHandler$$Parcelable(Parcel parcel) {
        // Any marker other than -1 means a handler follows: 1 leads to reading two fields, while
        // -1 restores null.
        this.dataHandler$$0 = parcel.readInt() == -1?null:this.readcom_sibu_android_microbusiness_ui_mall_MallFragment$DataHandler(parcel);
    }

    public MallFragment$DataHandler$$Parcelable(MallFragment.DataHandler handler) {
        this.dataHandler$$0 = handler;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if(this.dataHandler$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writecom_sibu_android_microbusiness_ui_mall_MallFragment$DataHandler(this.dataHandler$$0, parcel, flags);
        }

    }

    private MallFragment.DataHandler readcom_sibu_android_microbusiness_ui_mall_MallFragment$DataHandler(Parcel parcel) {
        // Needs DataHandler's no-argument constructor; each read makes a fresh handler, not the
        // one written.
        MallFragment.DataHandler handler = new MallFragment.DataHandler();
        // Read order must match
        // writecom_sibu_android_microbusiness_ui_mall_MallFragment$DataHandler, position before
        // shopcartCount, or the values swap; this class's loader resolves ObservableInt.
        handler.position = (ObservableInt)parcel.readParcelable(MallFragment$DataHandler$$Parcelable.class.getClassLoader());
        handler.shopcartCount = (ObservableInt)parcel.readParcelable(MallFragment$DataHandler$$Parcelable.class.getClassLoader());
        return handler;
    }

    private void writecom_sibu_android_microbusiness_ui_mall_MallFragment$DataHandler(MallFragment.DataHandler handler, Parcel parcel, int flags) {
        // A null field goes through writeParcelable as a null entry and comes back as null on
        // read.
        parcel.writeParcelable(handler.position, flags);
        parcel.writeParcelable(handler.shopcartCount, flags);
    }

    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    public MallFragment.DataHandler getParcel() {
        return this.dataHandler$$0;
    }

    public static final class DataHandlerCreator implements Parcelable.Creator<MallFragment$DataHandler$$Parcelable> {
        public DataHandlerCreator() {
        }

        public MallFragment$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
            return new MallFragment$DataHandler$$Parcelable(parcel);
        }

        public MallFragment$DataHandler$$Parcelable[] newArray(int size) {
            // Slots start null and are filled by the caller.
            return new MallFragment$DataHandler$$Parcelable[size];
        }
    }
}
