/*
 * Carries an SMSActivity.DataHandler across an Android Parcel. writeToParcel writes a marker int,
 * -1 for a null handler and 1 otherwise, then the handler's verifyCode as a Serializable and its
 * countDownSec as a Parcelable. The Parcel constructor reads the marker and those two fields back
 * in the same order. The static CREATOR is what Parcel uses to rebuild the wrapper, and getParcel
 * returns the carried handler.
 */
package com.pritera.android.microbusiness.ui.creditmall;

import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SMSActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<SMSActivity.DataHandler> {

    /**
     * Android looks up this field by name when unparcelling, so it must stay public, static and
     * named CREATOR.
     */
    public static final SMSActivity$DataHandler$$Parcelable.Creator CREATOR = new Creator();
    private SMSActivity.DataHandler dataHandler$$0;

    public SMSActivity$DataHandler$$Parcelable(Parcel parcel) {
        // The -1 marker written for a null handler restores null here; any other marker means the
        // two fields follow.
        this.dataHandler$$0 = parcel.readInt() == -1 ? null : this.readcom_sibu_android_microbusiness_ui_creditmall_SMSActivity$DataHandler(parcel);
    }

    public SMSActivity$DataHandler$$Parcelable(SMSActivity.DataHandler handler) {
        this.dataHandler$$0 = handler;
    }

    public int describeContents() {
        return 0;
    }

    public SMSActivity.DataHandler getParcel() {
        return this.dataHandler$$0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (this.dataHandler$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writecom_sibu_android_microbusiness_ui_creditmall_SMSActivity$DataHandler(this.dataHandler$$0, parcel, flags);
        }

    }

    private SMSActivity.DataHandler readcom_sibu_android_microbusiness_ui_creditmall_SMSActivity$DataHandler(Parcel parcel) {
        SMSActivity.DataHandler handler = new SMSActivity.DataHandler();
        // Fields must be read in the same order
        // writecom_sibu_android_microbusiness_ui_creditmall_SMSActivity$DataHandler writes them,
        // verifyCode first and countDownSec second. Otherwise each read would consume the other
        // field's bytes.
        handler.verifyCode = (ObservableField)parcel.readSerializable();
        // The wrapper's own class loader is passed so the ObservableInt class can be found while
        // reading.
        handler.countDownSec = (ObservableInt)parcel.readParcelable(SMSActivity$DataHandler$$Parcelable.class.getClassLoader());
        return handler;
    }

    private void writecom_sibu_android_microbusiness_ui_creditmall_SMSActivity$DataHandler(SMSActivity.DataHandler handler, Parcel parcel, int flags) {
        parcel.writeSerializable(handler.verifyCode);
        parcel.writeParcelable(handler.countDownSec, flags);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        public SMSActivity$DataHandler$$Parcelable createParcelable(Parcel parcel) {
            return new SMSActivity$DataHandler$$Parcelable(parcel);
        }

        public SMSActivity$DataHandler$$Parcelable[] newParcelableArray(int size) {
            return new SMSActivity$DataHandler$$Parcelable[size];
        }

        @Override
        public Object createFromParcel(Parcel source) {
            return createParcelable(source);
        }

        @Override
        public Object[] newArray(int size) {
            return newParcelableArray(size);
        }
    }

}
