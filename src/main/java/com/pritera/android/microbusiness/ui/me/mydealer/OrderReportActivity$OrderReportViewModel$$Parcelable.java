/*
 * Lets OrderReportViewModel travel through an Android Parcel under Parceler's ParcelWrapper
 * contract. writeToParcel writes a marker int, -1 for a null model and 1 otherwise, followed by
 * the model's three observable fields. The Parcel constructor reads the marker and rebuilds the
 * model only when it is not -1. The read and write helpers must keep the same field order:
 * orderMoney, endDate, startDate.
 */
package com.pritera.android.microbusiness.ui.me.mydealer;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import com.pritera.android.microbusiness.data.net.BillResult;

import org.parceler.ParcelWrapper;

public class OrderReportActivity$OrderReportViewModel$$Parcelable implements Parcelable, ParcelWrapper<OrderReportActivity.OrderReportViewModel> {
    /**
     * Android looks up this public static CREATOR to rebuild the wrapper from a Parcel.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();
    private OrderReportActivity.OrderReportViewModel orderReportViewModel;

    public OrderReportActivity$OrderReportViewModel$$Parcelable(Parcel in) {
        this.orderReportViewModel = in.readInt() == -1  ? null : readViewModel(in);
    }

    public OrderReportActivity$OrderReportViewModel$$Parcelable(OrderReportActivity.OrderReportViewModel orderReportViewModel) {
        this.orderReportViewModel = orderReportViewModel;
    }

    private OrderReportActivity.OrderReportViewModel readViewModel(Parcel in) {
        // The model starts from its no-arg constructor, and only the three fields below are
        // restored. Each read overwrites that field's default, so a field written as null reads
        // back as null.
        OrderReportActivity.OrderReportViewModel orderReportViewModel = new OrderReportActivity.OrderReportViewModel();
        orderReportViewModel.orderMoney = (ObservableField<BillResult.OrdersStat>) in.readSerializable();
        orderReportViewModel.endDate = (ObservableField<String>) in.readSerializable();
        orderReportViewModel.startDate = (ObservableField<String>) in.readSerializable();
        return orderReportViewModel;
    }

    private void writeViewModel(OrderReportActivity.OrderReportViewModel orderReportViewModel, Parcel dest, int flags) {
        dest.writeSerializable(orderReportViewModel.orderMoney);
        dest.writeSerializable(orderReportViewModel.endDate);
        dest.writeSerializable(orderReportViewModel.startDate);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (orderReportViewModel == null) {
            dest.writeInt(-1);
        } else {
            dest.writeInt(1);
            writeViewModel(orderReportViewModel, dest, flags);
        }
    }

    @Override
    public OrderReportActivity.OrderReportViewModel getParcel() {
        return orderReportViewModel;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    public static final class ParcelableCreator implements Parcelable.Creator {
        public OrderReportActivity$OrderReportViewModel$$Parcelable createFromParcel(Parcel in) {
            return new OrderReportActivity$OrderReportViewModel$$Parcelable(in);
        }

        public OrderReportActivity$OrderReportViewModel$$Parcelable[] newArray(int size) {
            return new OrderReportActivity$OrderReportViewModel$$Parcelable[size];
        }
    }
}
