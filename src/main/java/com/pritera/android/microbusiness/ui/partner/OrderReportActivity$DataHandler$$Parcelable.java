/*
 * Wraps an OrderReportActivity.DataHandler so it can travel in a Parcel, writing a presence marker
 * followed by its three observable fields. Android rebuilds instances through CREATOR, which calls
 * the Parcel constructor, and getParcel hands the held handler back.
 */
package com.pritera.android.microbusiness.ui.partner;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import com.pritera.android.microbusiness.ui.partner.OrderReportActivity.DataHandler;

import org.parceler.ParcelWrapper;

public class OrderReportActivity$DataHandler$$Parcelable
    implements Parcelable, ParcelWrapper<DataHandler> {

  private DataHandler dataHandler;

  public static final ParcelableCreator CREATOR = new ParcelableCreator();

  public OrderReportActivity$DataHandler$$Parcelable(Parcel parcel) {
    // A marker of -1 means the handler was null, matching writeToParcel; any other marker means
    // the three fields follow.
    dataHandler = parcel.readInt() == -1 ? null : readDataHandler(parcel);
  }

  public OrderReportActivity$DataHandler$$Parcelable(DataHandler handler) {
    dataHandler = handler;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    if (dataHandler == null) {
      parcel.writeInt(-1);
    } else {
      parcel.writeInt(1);
      writeDataHandler(dataHandler, parcel, flags);
    }
  }

  /**
   * The write order orderMoney, endDate, startDate must match the read order in readDataHandler,
   * because Parcel data is read back by position.
   */
  private void writeDataHandler(DataHandler handler, Parcel parcel, int flags) {
      parcel.writeSerializable(handler.orderMoney);
      parcel.writeSerializable(handler.endDate);
      parcel.writeSerializable(handler.startDate);
  }

  private DataHandler readDataHandler(Parcel parcel) {
      // The value read from the parcel overwrites the default orderMoney that the constructor
      // sets.
      DataHandler handler = new DataHandler();
      handler.orderMoney = (ObservableField) parcel.readSerializable();
      handler.endDate = (ObservableField) parcel.readSerializable();
      handler.startDate = (ObservableField) parcel.readSerializable();
      return handler;
  }

  @Override public int describeContents() {
    return 0;
  }

  @SuppressWarnings("unchecked") @Override public DataHandler getParcel() {
    return dataHandler;
  }

  public static final class ParcelableCreator
      implements Parcelable.Creator<OrderReportActivity$DataHandler$$Parcelable> {
    @Override public OrderReportActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
      return new OrderReportActivity$DataHandler$$Parcelable(parcel);
    }

    @Override public OrderReportActivity$DataHandler$$Parcelable[] newArray(int size) {
      return new OrderReportActivity$DataHandler$$Parcelable[size];
    }
  }

}
