/*
 * Wraps a GoodsDetailFragment.DataHandler for passing through an Android Parcel. The layout is the
 * same as the activity's wrapper: a marker int (-1 for null, 1 for present), then shopcartCount
 * written as a nested Parcelable. The Parcel constructor reverses this and builds a new handler.
 * The framework finds CREATOR to rebuild the wrapper, and getParcel returns the handler inside.
 * Reading and writing must keep the same order, because values sit in the Parcel by position only.
 */
package com.pritera.android.microbusiness.ui.creditmall;

import android.os.Parcel;

public class GoodsDetailFragment$DataHandler$$Parcelable
    implements android.os.Parcelable, org.parceler.ParcelWrapper<com.pritera.android.microbusiness.ui.creditmall.GoodsDetailFragment.DataHandler> {
  private com.pritera.android.microbusiness.ui.creditmall.GoodsDetailFragment.DataHandler dataHandler$$0;

  /**
   * A -1 marker means a null handler was written; any other value means the shopcartCount data
   * follows.
   */
  public GoodsDetailFragment$DataHandler$$Parcelable(Parcel parcel$$0) {
    com.pritera.android.microbusiness.ui.creditmall.GoodsDetailFragment.DataHandler dataHandler$$4;
    if (
    	parcel$$0.readInt() == -1) {
    	dataHandler$$4 = null;
    } else {
        dataHandler$$4 = readcom_sibu_android_microbusiness_ui_creditmall_GoodsDetailFragment$DataHandler(parcel$$0);
    }
    dataHandler$$0 = dataHandler$$4;
  }
  
  /**
   * Holds the handler by reference; null is accepted and is later written as just the -1 marker.
   */
  public GoodsDetailFragment$DataHandler$$Parcelable(com.pritera.android.microbusiness.ui.creditmall.GoodsDetailFragment.DataHandler dataHandler$$6) {
    dataHandler$$0 = dataHandler$$6;
  }
  
  /**
   * A present handler writes 1 and then its ObservableInt, so a count of 7 travels as the marker
   * plus the parcelled ObservableInt.
   */
  @Override public void writeToParcel(android.os.Parcel parcel$$7, int flags) {
    if (dataHandler$$0 == null) {
      parcel$$7.writeInt(-1);
    } else {
      parcel$$7.writeInt(1);
      writecom_sibu_android_microbusiness_ui_creditmall_GoodsDetailFragment$DataHandler(dataHandler$$0, parcel$$7, flags);
    }
  }
  
  @Override public int describeContents() {
    return 0;
  }
  
  /**
   * Only shopcartCount is restored; the rest of the new handler keeps its no-argument constructor
   * state.
   */
  private com.pritera.android.microbusiness.ui.creditmall.GoodsDetailFragment.DataHandler readcom_sibu_android_microbusiness_ui_creditmall_GoodsDetailFragment$DataHandler(Parcel parcel$$10) {
    com.pritera.android.microbusiness.ui.creditmall.GoodsDetailFragment.DataHandler dataHandler$$2;
    dataHandler$$2 = new com.pritera.android.microbusiness.ui.creditmall.GoodsDetailFragment.DataHandler();
    // The class loader of this wrapper resolves the ObservableInt class; a null written for the
    // field is read back as null.
    dataHandler$$2.shopcartCount = (android.databinding.ObservableInt) parcel$$10.readParcelable(GoodsDetailFragment$DataHandler$$Parcelable.class.getClassLoader());
    return dataHandler$$2;
  }
  
  private void writecom_sibu_android_microbusiness_ui_creditmall_GoodsDetailFragment$DataHandler(com.pritera.android.microbusiness.ui.creditmall.GoodsDetailFragment.DataHandler dataHandler$$3, Parcel parcel$$11, int flags$$1) {
    // Writes exactly the one Parcelable the read method expects; adding a field here means adding
    // a read in the same position.
    parcel$$11.writeParcelable(dataHandler$$3.shopcartCount, flags$$1);
  }
  
  @SuppressWarnings("unchecked")
  @Override public com.pritera.android.microbusiness.ui.creditmall.GoodsDetailFragment.DataHandler getParcel() {
    return dataHandler$$0;
  }
  
  /**
   * The name CREATOR is fixed by the Android Parcelable contract, which looks up this static
   * field.
   */
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static final class ParcelCreator implements android.os.Parcelable.Creator<GoodsDetailFragment$DataHandler$$Parcelable> {
    @Override public GoodsDetailFragment$DataHandler$$Parcelable createFromParcel(android.os.Parcel parcel$$1) {
      return new GoodsDetailFragment$DataHandler$$Parcelable(parcel$$1);
    }
    
    @Override public GoodsDetailFragment$DataHandler$$Parcelable[] newArray(int size) {
      return new GoodsDetailFragment$DataHandler$$Parcelable[size];
    }
  }
  
}
