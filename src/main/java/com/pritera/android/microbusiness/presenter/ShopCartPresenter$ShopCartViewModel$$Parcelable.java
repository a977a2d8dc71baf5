/*
 * Parceler wrapper that lets a ShopCartViewModel be written to an Android Parcel and read back,
 * for example inside a Bundle. writeToParcel and the Parcel constructor mirror each other: first
 * an int marker, -1 for a null model and 1 otherwise, then the shopcartCount ObservableInt as a
 * nested Parcelable. Only that field is carried, so a new field on the model must be written and
 * read here in the same order.
 */
package com.pritera.android.microbusiness.presenter;

import android.databinding.ObservableInt;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ShopCartPresenter$ShopCartViewModel$$Parcelable implements Parcelable, ParcelWrapper<ShopCartPresenter.ShopCartViewModel> {

  private ShopCartPresenter.ShopCartViewModel shopCartViewModel$$0;

  public ShopCartPresenter$ShopCartViewModel$$Parcelable(ShopCartPresenter.ShopCartViewModel shopCartViewModel$$2) {
    shopCartViewModel$$0 = shopCartViewModel$$2;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    if (shopCartViewModel$$0 == null) {
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      // The 1 marker tells the reading constructor to expect the model's fields next.
      writecom_sibu_android_microbusiness_presenter_ShopCartPresenter$ShopCartViewModel(shopCartViewModel$$0, parcel$$0, flags);
    }
  }

  private void writecom_sibu_android_microbusiness_presenter_ShopCartPresenter$ShopCartViewModel(ShopCartPresenter.ShopCartViewModel shopCartViewModel$$1, android.os.Parcel parcel$$1, int flags) {
    parcel$$1.writeParcelable(shopCartViewModel$$1.shopcartCount, flags);
  }

  /**
   * Android looks up this static CREATOR field by name to rebuild the wrapper from a Parcel.
   */
  public static final ParcelCreator CREATOR = new ParcelCreator();

  public static final class ParcelCreator implements android.os.Parcelable.Creator<ShopCartPresenter$ShopCartViewModel$$Parcelable> {
    @Override
    public ShopCartPresenter$ShopCartViewModel$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
      return new ShopCartPresenter$ShopCartViewModel$$Parcelable(parcel$$3);
    }

    @Override
    public ShopCartPresenter$ShopCartViewModel$$Parcelable[] newArray(int size) {
      return new ShopCartPresenter$ShopCartViewModel$$Parcelable[size];
    }
  }

  public ShopCartPresenter$ShopCartViewModel$$Parcelable(android.os.Parcel parcel$$4) {
    if (parcel$$4.readInt() == -1) {
      shopCartViewModel$$0 = null;
    } else {
      shopCartViewModel$$0 = readcom_sibu_android_microbusiness_presenter_ShopCartPresenter$ShopCartViewModel(parcel$$4);
    }
  }

  private ShopCartPresenter.ShopCartViewModel readcom_sibu_android_microbusiness_presenter_ShopCartPresenter$ShopCartViewModel(android.os.Parcel parcel$$5) {
    ShopCartPresenter.ShopCartViewModel shopcartviewmodel$$0;
    // This needs ShopCartViewModel's public no-argument constructor; the count it creates is then
    // replaced by the one read back.
    shopcartviewmodel$$0 = new ShopCartPresenter.ShopCartViewModel();
    shopcartviewmodel$$0.shopcartCount = ((ObservableInt) parcel$$5.readParcelable(ShopCartPresenter$ShopCartViewModel$$Parcelable.class.getClassLoader()));
    return shopcartviewmodel$$0;
  }

  /**
   * Returns the wrapped model, or null when a null was written.
   */
  @Override
  public ShopCartPresenter.ShopCartViewModel getParcel() {
    return shopCartViewModel$$0;
  }

}
