/*
 * Wraps a ProductFragment.DataHandler so that Android can carry it through a Parcel, as the
 * org.parceler ParcelWrapper contract expects. Writing puts down a marker int first: -1 for a null
 * handler, 1 otherwise. After a 1 it writes the handler's category field using Java serialization.
 * Reading checks that marker and then builds a fresh handler from the single serialized value, and
 * getParcel hands back the unwrapped handler.
 */
package com.pritera.android.microbusiness.ui.mall;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ProductFragment$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<ProductFragment.DataHandler> {
  private ProductFragment.DataHandler dataHandler$$0;
  /**
   * Android finds this public static CREATOR field by name when it rebuilds the wrapper from a
   * Parcel.
   */
  public static final ProductFragment$DataHandler$$Parcelable.ProductDataHandlerCreator CREATOR = new ProductFragment$DataHandler$$Parcelable.ProductDataHandlerCreator();

  public ProductFragment$DataHandler$$Parcelable(Parcel parcel$$2) {
    // A -1 marker stands for a null handler, and nothing further is read. Any other value goes on
    // to read the fields.
    this.dataHandler$$0 = parcel$$2.readInt() == -1?null:this.readcom_sibu_android_microbusiness_ui_mall_ProductFragment$DataHandler(parcel$$2);
  }

  public ProductFragment$DataHandler$$Parcelable(ProductFragment.DataHandler dataHandler$$2) {
    this.dataHandler$$0 = dataHandler$$2;
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel$$3, int flags) {
    if(this.dataHandler$$0 == null) {
      parcel$$3.writeInt(-1);
    } else {
      parcel$$3.writeInt(1);
      this.writecom_sibu_android_microbusiness_ui_mall_ProductFragment$DataHandler(this.dataHandler$$0, parcel$$3, flags);
    }
  }

  private ProductFragment.DataHandler readcom_sibu_android_microbusiness_ui_mall_ProductFragment$DataHandler(Parcel parcel$$4) {
    ProductFragment.DataHandler dataHandler$$1 = new ProductFragment.DataHandler();
    // This must read in the same order that the write method writes. Only category is restored;
    // everything else on the handler is what its no-arg constructor leaves.
    dataHandler$$1.category = (ObservableField)parcel$$4.readSerializable();
    return dataHandler$$1;
  }

  private void writecom_sibu_android_microbusiness_ui_mall_ProductFragment$DataHandler(ProductFragment.DataHandler dataHandler$$3, Parcel parcel$$5, int flags$$1) {
    parcel$$5.writeSerializable(dataHandler$$3.category);
  }

  public ProductFragment.DataHandler getParcel() {
    return this.dataHandler$$0;
  }

  static public final class ProductDataHandlerCreator implements Creator<ProductFragment$DataHandler$$Parcelable> {
    public ProductDataHandlerCreator() {
    }

    public ProductFragment$DataHandler$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new ProductFragment$DataHandler$$Parcelable(parcel$$1);
    }

    public ProductFragment$DataHandler$$Parcelable[] newArray(int size) {
      return new ProductFragment$DataHandler$$Parcelable[size];
    }
  }
}
