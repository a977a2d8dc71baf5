/*
 * Lets SearchOrderActivity.OrderViewModel be put into a Parcel through the Parceler wrapper
 * contract. writeToParcel writes an int marker, -1 for null and 1 otherwise, followed by
 * orderMoney, endDate and startDate as serializables. The Parcel constructor reads the marker and
 * rebuilds a fresh OrderViewModel in the same field order. CREATOR is the entry point Android uses
 * to rebuild the wrapper.
 */
package com.pritera.android.microbusiness.ui.order;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import com.pritera.android.microbusiness.ui.order.SearchOrderActivity.OrderViewModel;

import org.parceler.ParcelWrapper;

public class SearchOrderActivity$OrderViewModel$$Parcelable implements Parcelable, ParcelWrapper<OrderViewModel> {

    private OrderViewModel orderViewModel;

    public static final Parcelable.Creator<SearchOrderActivity$OrderViewModel$$Parcelable> CREATOR = new Parcelable.Creator<SearchOrderActivity$OrderViewModel$$Parcelable>() {
        @Override
        public SearchOrderActivity$OrderViewModel$$Parcelable createFromParcel(Parcel parcel) {
            return new SearchOrderActivity$OrderViewModel$$Parcelable(parcel);
        }

        @Override
        public SearchOrderActivity$OrderViewModel$$Parcelable[] newArray(int size) {
            return new SearchOrderActivity$OrderViewModel$$Parcelable[size];
        }
    };

    public SearchOrderActivity$OrderViewModel$$Parcelable(Parcel parcel) {
        // Any marker other than -1 is treated as a present model.
        this.orderViewModel = parcel.readInt() == -1 ? null : readModel(parcel);
    }

    public SearchOrderActivity$OrderViewModel$$Parcelable(OrderViewModel obj) {
        this.orderViewModel = obj;
    }

    @Override
    public OrderViewModel getParcel() {
        return orderViewModel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (orderViewModel == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeModel(orderViewModel, parcel, flags);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This write order must match readModel exactly, or the fields are read back into the wrong
     * slots.
     */
    private void writeModel(OrderViewModel modelObject, android.os.Parcel out, int flags) {
        out.writeSerializable(modelObject.orderMoney);
        out.writeSerializable(modelObject.endDate);
        out.writeSerializable(modelObject.startDate);
    }

    private OrderViewModel readModel(android.os.Parcel in) {
        OrderViewModel modelObject = new OrderViewModel();
        // Raw casts; a serializable of another type in that slot fails here with
        // ClassCastException.
        modelObject.orderMoney = (ObservableField) in.readSerializable();
        modelObject.endDate = (ObservableField) in.readSerializable();
        modelObject.startDate = (ObservableField) in.readSerializable();
        return modelObject;
    }
}
