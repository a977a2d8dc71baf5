/*
 * Wraps an OrderReportViewModel so it can be written to and rebuilt from an Android Parcel.
 * writeToParcel puts a marker int first, -1 for a null model and 1 otherwise, then writeViewModel
 * writes the three observable fields as Serializable values. The Parcel constructor reads the
 * marker and, unless it is -1, readViewModel reads the fields back in the same order. CREATOR is
 * what Android calls to rebuild the wrapper, and getParcel returns the wrapped model.
 */
package com.pritera.android.microbusiness.ui.member;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OrderReportActivity$OrderReportViewModel$$Parcelable implements Parcelable, ParcelWrapper<OrderReportActivity.OrderReportViewModel> {
  public static final OrderReportActivity$OrderReportViewModel$$Parcelable.ViewModelCreator CREATOR = new OrderReportActivity$OrderReportViewModel$$Parcelable.ViewModelCreator();
  private OrderReportActivity.OrderReportViewModel viewModel$$2;
  
  public OrderReportActivity$OrderReportViewModel$$Parcelable(Parcel parcel$$6) {
    // Any marker other than -1 is taken as a present model, so this check must stay in step with
    // the values writeToParcel writes.
    viewModel$$2 = parcel$$6.readInt() == -1 ? null : readViewModel(parcel$$6);
  }
  
  public OrderReportActivity$OrderReportViewModel$$Parcelable(OrderReportActivity.OrderReportViewModel viewModel$$4) {
    viewModel$$2 = viewModel$$4;
  }
  
  private OrderReportActivity.OrderReportViewModel readViewModel(Parcel parcel$$8) {
    OrderReportActivity.OrderReportViewModel viewModel$$5 = new OrderReportActivity.OrderReportViewModel();
    // Fields must be read in exactly the order writeViewModel writes them (orderMoney, endDate,
    // startDate); readSerializable returns Object, hence the casts.
    viewModel$$5.orderMoney = (ObservableField)  parcel$$8.readSerializable();
    viewModel$$5.endDate = (ObservableField)  parcel$$8.readSerializable();
    viewModel$$5.startDate = (ObservableField)  parcel$$8.readSerializable();
    return viewModel$$5;
  }
  
  private void writeViewModel(OrderReportActivity.OrderReportViewModel viewModel$$3, Parcel parcel$$7, int flags$$1) {
    parcel$$7.writeSerializable(viewModel$$3.orderMoney);
    parcel$$7.writeSerializable(viewModel$$3.endDate);
    parcel$$7.writeSerializable(viewModel$$3.startDate);
  }
  
  public int describeContents() {
    return 0;
  }
  
  public OrderReportActivity.OrderReportViewModel getParcel() {
    return viewModel$$2;
  }
  
  public void writeToParcel(Parcel parcel$$9, int flags) {
    if (viewModel$$2 == null) {
      parcel$$9.writeInt(-1);
    } else {
      parcel$$9.writeInt(1);
      writeViewModel(viewModel$$2, parcel$$9, flags);
    }
  }
  
  public static final class ViewModelCreator implements Parcelable.Creator<OrderReportActivity$OrderReportViewModel$$Parcelable> {
    public OrderReportActivity$OrderReportViewModel$$Parcelable createFromParcel(Parcel parcel$$14) {
      return new OrderReportActivity$OrderReportViewModel$$Parcelable(parcel$$14);
    }
    
    public OrderReportActivity$OrderReportViewModel$$Parcelable[] newArray(int size) {
      return new OrderReportActivity$OrderReportViewModel$$Parcelable[size];
    }
  }
}
