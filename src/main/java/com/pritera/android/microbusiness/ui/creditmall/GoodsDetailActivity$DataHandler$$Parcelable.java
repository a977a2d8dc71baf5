/*
 * Wraps a GoodsDetailActivity.DataHandler so it can be passed through an Android Parcel. Writing
 * puts a presence marker int first, -1 for a null handler and 1 otherwise, followed by the
 * handler's shopcartCount written as a nested Parcelable. Reading checks the same marker and
 * builds a fresh handler from that one field. The static CREATOR is what the framework calls to
 * rebuild the wrapper, and getParcel returns the wrapped handler. The read and write sides must
 * keep the same field order, because the Parcel stores values by position, not by name.
 */
package com.pritera.android.microbusiness.ui.creditmall;

import android.os.Parcel;

public class GoodsDetailActivity$DataHandler$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<com.pritera.android.microbusiness.ui.creditmall.GoodsDetailActivity.DataHandler> {
  private com.pritera.android.microbusiness.ui.creditmall.GoodsDetailActivity.DataHandler dataHandler$$0;

  /**
   * Reads the marker written by writeToParcel: -1 restores a null handler, and any other value
   * means the handler's fields follow.
   */
  public GoodsDetailActivity$DataHandler$$Parcelable(Parcel parcel$$0) {
    com.pritera.android.microbusiness.ui.creditmall.GoodsDetailActivity.DataHandler dataHandler$$4;
    if (
    	parcel$$0.readInt() == -1) {
    	dataHandler$$4 = null;
    } else {
        dataHandler$$4 = readcom_sibu_android_microbusiness_ui_creditmall_GoodsDetailActivity$DataHandler(parcel$$0);
    }
    dataHandler$$0 = dataHandler$$4;
  }
  
  /**
   * Keeps the given reference as is; a null handler is allowed and is later written as the lone -1
   * marker.
   */
  public GoodsDetailActivity$DataHandler$$Parcelable(com.pritera.android.microbusiness.ui.creditmall.GoodsDetailActivity.DataHandler dataHandler$$6) {
    dataHandler$$0 = dataHandler$$6;
  }
  
  /**
   * Example: a null handler writes only -1, while a handler whose count is 3 writes 1 and then the
   * ObservableInt holding 3.
   */
  @Override public void writeToParcel(android.os.Parcel parcel$$7, int flags) {
    if (dataHandler$$0 == null) {
      parcel$$7.writeInt(-1);
    } else {
      parcel$$7.writeInt(1);
      writecom_sibu_android_microbusiness_ui_creditmall_GoodsDetailActivity$DataHandler(dataHandler$$0, parcel$$7, flags);
    }
  }
  
  @Override public int describeContents() {
    return 0;
  }
  
  /**
   * Only shopcartCount is read back; every other part of the handler stays as its no-argument
   * constructor left it.
   */
  private com.pritera.android.microbusiness.ui.creditmall.GoodsDetailActivity.DataHandler readcom_sibu_android_microbusiness_ui_creditmall_GoodsDetailActivity$DataHandler(Parcel parcel$$10) {
    com.pritera.android.microbusiness.ui.creditmall.GoodsDetailActivity.DataHandler dataHandler$$2;
    dataHandler$$2 = new com.pritera.android.microbusiness.ui.creditmall.GoodsDetailActivity.DataHandler();
    // This wrapper's class loader resolves the ObservableInt class; if null was written for the
    // field, readParcelable returns null, and shopcartCount is left null.
    dataHandler$$2.shopcartCount = (android.databinding.ObservableInt) parcel$$10.readParcelable(GoodsDetailActivity$DataHandler$$Parcelable.class.getClassLoader());
    return dataHandler$$2;
  }
  
  private void writecom_sibu_android_microbusiness_ui_creditmall_GoodsDetailActivity$DataHandler(com.pritera.android.microbusiness.ui.creditmall.GoodsDetailActivity.DataHandler dataHandler$$3, Parcel parcel$$11, int flags$$1) {
    // Must stay in step with the read method, which expects exactly one Parcelable here.
    parcel$$11.writeParcelable(dataHandler$$3.shopcartCount, flags$$1);
  }
  
  @SuppressWarnings("unchecked")
  @Override public com.pritera.android.microbusiness.ui.creditmall.GoodsDetailActivity.DataHandler getParcel() {
    return dataHandler$$0;
  }
  
  /**
   * Android looks up a static field named CREATOR to recreate Parcelable objects, so this field's
   * name cannot change.
   */
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static final class ParcelCreator implements android.os.Parcelable.Creator<GoodsDetailActivity$DataHandler$$Parcelable> {
    @Override public GoodsDetailActivity$DataHandler$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
      return new GoodsDetailActivity$DataHandler$$Parcelable(parcel$$1);
    }
    
    @Override public GoodsDetailActivity$DataHandler$$Parcelable[] newArray(int size) {
      return new GoodsDetailActivity$DataHandler$$Parcelable[size];
    }
  }
  
}
