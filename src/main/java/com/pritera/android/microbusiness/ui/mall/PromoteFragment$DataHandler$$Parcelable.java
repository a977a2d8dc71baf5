/*
 * Wraps a PromoteFragment.DataHandler so that Android can carry it through a Parcel under the
 * org.parceler ParcelWrapper contract. The handler has no fields of its own to save, so writing
 * puts down only a marker int: -1 for null, 1 otherwise. Reading checks that marker and, for a
 * non-null handler, returns a newly constructed one. getParcel returns the unwrapped handler.
 */
package com.pritera.android.microbusiness.ui.mall;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class PromoteFragment$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<PromoteFragment.DataHandler> {
  private PromoteFragment.DataHandler dataHandler$$0;
  /**
   * Android finds this public static CREATOR field by name when it rebuilds the wrapper from a
   * Parcel.
   */
  public static final PromoteFragment$DataHandler$$Parcelable.PromoteDataHandlerCreator CREATOR = new PromoteFragment$DataHandler$$Parcelable.PromoteDataHandlerCreator();

  public PromoteFragment$DataHandler$$Parcelable(Parcel parcel$$2) {
    // A -1 marker means a null handler was written. Any other value yields a fresh handler.
    this.dataHandler$$0 = parcel$$2.readInt() == -1?null:this.readcom_sibu_android_microbusiness_ui_mall_PromoteFragment$DataHandler(parcel$$2);
  }

  public PromoteFragment$DataHandler$$Parcelable(PromoteFragment.DataHandler dataHandler$$2) {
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
      this.writecom_sibu_android_microbusiness_ui_mall_PromoteFragment$DataHandler(this.dataHandler$$0, parcel$$3, flags);
    }
  }

  private PromoteFragment.DataHandler readcom_sibu_android_microbusiness_ui_mall_PromoteFragment$DataHandler(Parcel parcel$$4) {
    // Nothing is read beyond the marker, so the handler comes back exactly as its no-arg
    // constructor makes it.
    PromoteFragment.DataHandler dataHandler$$1 = new PromoteFragment.DataHandler();
    return dataHandler$$1;
  }

  /**
   * Writes nothing, which matches the read method reading nothing. The two must stay in step if
   * fields are added.
   */
  private void writecom_sibu_android_microbusiness_ui_mall_PromoteFragment$DataHandler(PromoteFragment.DataHandler dataHandler$$3, Parcel parcel$$5, int flags$$1) {
  }

  public PromoteFragment.DataHandler getParcel() {
    return this.dataHandler$$0;
  }

  static public final class PromoteDataHandlerCreator implements Creator<PromoteFragment$DataHandler$$Parcelable> {
    public PromoteDataHandlerCreator() {
    }

    public PromoteFragment$DataHandler$$Parcelable createFromParcel(Parcel parcel$$1) {
      return new PromoteFragment$DataHandler$$Parcelable(parcel$$1);
    }

    public PromoteFragment$DataHandler$$Parcelable[] newArray(int size) {
      return new PromoteFragment$DataHandler$$Parcelable[size];
    }
  }
}
