/*
 * Lets an AddGoodsCommentsActivity.DataHandler travel through an Android Parcel by wrapping it and
 * implementing the Parceler ParcelWrapper contract. Writing puts a presence marker int first, -1
 * for a null handler and 1 otherwise, and then the four ObservableField values as Serializable
 * objects. Reading checks the marker and rebuilds a new DataHandler from those four values. The
 * write and read helpers must keep the same field order (commentImg1, commentImg2, commentImg,
 * thumbImg) because the Parcel holds no field names. CREATOR is the static factory Android uses to
 * rebuild the wrapper, and getParcel hands back the wrapped handler.
 */
package com.pritera.android.microbusiness.ui.creditmall;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class AddGoodsCommentsActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<AddGoodsCommentsActivity.DataHandler> {

    private AddGoodsCommentsActivity.DataHandler dataHandler$$0;

    public static final DataHandlerCreator CREATOR = new DataHandlerCreator();

    public AddGoodsCommentsActivity$DataHandler$$Parcelable(Parcel parcel) {
        // Any marker other than -1 counts as present, so a Parcel that writeToParcel marked with 1
        // is read back through the helper below.
        dataHandler$$0 = (parcel.readInt() == -1) ? null : readcom_sibu_android_microbusiness_ui_creditmall_AddGoodsCommentsActivity$DataHandler(parcel);
    }

    private AddGoodsCommentsActivity.DataHandler readcom_sibu_android_microbusiness_ui_creditmall_AddGoodsCommentsActivity$DataHandler(Parcel parcel) {
        AddGoodsCommentsActivity.DataHandler dataHandler;
        dataHandler = new AddGoodsCommentsActivity.DataHandler();
        dataHandler.commentImg1 = (ObservableField<String>) parcel.readSerializable();
        dataHandler.commentImg2 = (ObservableField<String>) parcel.readSerializable();
        dataHandler.commentImg = (ObservableField<String>) parcel.readSerializable();
        dataHandler.thumbImg = (ObservableField<String>) parcel.readSerializable();
        return dataHandler;
    }

    public AddGoodsCommentsActivity$DataHandler$$Parcelable(AddGoodsCommentsActivity.DataHandler dataHandler) {
        dataHandler$$0 = dataHandler;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (dataHandler$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_sibu_android_microbusiness_ui_creditmall_AddGoodsCommentsActivity$DataHandler(dataHandler$$0, parcel, flags);
        }
    }

    private void writecom_sibu_android_microbusiness_ui_creditmall_AddGoodsCommentsActivity$DataHandler(AddGoodsCommentsActivity.DataHandler dataHandler, Parcel parcel, int flags) {
        parcel.writeSerializable(dataHandler.commentImg1);
        parcel.writeSerializable(dataHandler.commentImg2);
        parcel.writeSerializable(dataHandler.commentImg);
        parcel.writeSerializable(dataHandler.thumbImg);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public AddGoodsCommentsActivity.DataHandler getParcel() {
        return dataHandler$$0;
    }

    public static final class DataHandlerCreator implements Parcelable.Creator<AddGoodsCommentsActivity$DataHandler$$Parcelable> {

        @Override
        public AddGoodsCommentsActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
            return new AddGoodsCommentsActivity$DataHandler$$Parcelable(parcel);
        }

        @Override
        public AddGoodsCommentsActivity$DataHandler$$Parcelable[] newArray(int size) {
            return new AddGoodsCommentsActivity$DataHandler$$Parcelable[size];
        }
    }
}
