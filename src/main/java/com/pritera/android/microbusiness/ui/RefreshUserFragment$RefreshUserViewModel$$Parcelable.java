/*
 * Parcels a RefreshUserViewModel for Android. A leading int marks the model as null (-1) or
 * present (1), and is followed by orderCount and then user, each written as a Serializable.
 * Reading mirrors that order into a fresh view model, so the two private helpers must list fields
 * in the same sequence; only these two fields are carried. CREATOR is the factory Android uses to
 * rebuild the wrapper from a Parcel.
 */
package com.pritera.android.microbusiness.ui;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Hashtable;

import org.parceler.ParcelWrapper;

public class RefreshUserFragment$RefreshUserViewModel$$Parcelable implements Parcelable, ParcelWrapper<RefreshUserFragment.RefreshUserViewModel> {

    /**
     * The wrapped model; it may be null, and null round-trips as null.
     */
    private RefreshUserFragment.RefreshUserViewModel refreshUserViewModel$$0;
    @SuppressWarnings("UnusedDeclaration")
    public static final Parcelable.Creator<RefreshUserFragment$RefreshUserViewModel$$Parcelable> CREATOR = new Parcelable.Creator<RefreshUserFragment$RefreshUserViewModel$$Parcelable>() {
        @Override
        public RefreshUserFragment$RefreshUserViewModel$$Parcelable createFromParcel(Parcel parcel$$0) {
            return new RefreshUserFragment$RefreshUserViewModel$$Parcelable(parcel$$0);
        }

        @Override
        public RefreshUserFragment$RefreshUserViewModel$$Parcelable[] newArray(int size$$0) {
            return new RefreshUserFragment$RefreshUserViewModel$$Parcelable[size$$0];
        }
    };

    /**
     * Reads the presence marker first; -1 yields a null model without reading anything further.
     */
    public RefreshUserFragment$RefreshUserViewModel$$Parcelable(Parcel parcel$$1) {
        this.refreshUserViewModel$$0 = parcel$$1.readInt() == -1 ? null : readcom_sibu_android_microbusiness_ui_RefreshUserFragment$RefreshUserViewModel(parcel$$1);
    }

    public RefreshUserFragment$RefreshUserViewModel$$Parcelable(RefreshUserFragment.RefreshUserViewModel refreshUserViewModel$$2) {
        this.refreshUserViewModel$$0 = refreshUserViewModel$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel$$2, int flags$$0) {
        if (refreshUserViewModel$$0 == null) {
            parcel$$2.writeInt(-1);
        } else {
            parcel$$2.writeInt(1);
            writecom_sibu_android_microbusiness_ui_RefreshUserFragment$RefreshUserViewModel(refreshUserViewModel$$0, parcel$$2, flags$$0);
        }
    }

    /**
     * Both values go through Java serialization, so their runtime objects must be Serializable for
     * writeSerializable to succeed.
     */
    private void writecom_sibu_android_microbusiness_ui_RefreshUserFragment$RefreshUserViewModel(RefreshUserFragment.RefreshUserViewModel refreshUserViewModel$$1, android.os.Parcel parcel$$3, int flags$$1) {
        parcel$$3.writeSerializable(refreshUserViewModel$$1.orderCount);
        parcel$$3.writeSerializable(refreshUserViewModel$$1.user);
    }

    private RefreshUserFragment.RefreshUserViewModel readcom_sibu_android_microbusiness_ui_RefreshUserFragment$RefreshUserViewModel(android.os.Parcel parcel$$4) {
        RefreshUserFragment.RefreshUserViewModel refreshUserViewModel$$3 = new RefreshUserFragment.RefreshUserViewModel();
        // Values come back in write order, orderCount first and then user; both casts are
        // unchecked.
        refreshUserViewModel$$3.orderCount = (Hashtable<com.pritera.android.microbusiness.data.model.Order.OrderType, java.lang.Integer>) parcel$$4.readSerializable();
        refreshUserViewModel$$3.user = (ObservableField<com.pritera.android.microbusiness.data.model.User>) parcel$$4.readSerializable();
        return refreshUserViewModel$$3;
    }

    @Override
    public RefreshUserFragment.RefreshUserViewModel getParcel() {
        return refreshUserViewModel$$0;
    }
}
