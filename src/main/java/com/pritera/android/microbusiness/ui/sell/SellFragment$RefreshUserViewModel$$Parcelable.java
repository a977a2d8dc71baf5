/*
 * Lets SellFragment.RefreshUserViewModel travel in a Parcel through the Parceler library. The
 * wrapper holds one model: writeToParcel writes a null marker and then the model's
 * monthlySaleMoney, and the Parcel constructor reads them back in the same order. getParcel hands
 * the wrapped model back after unparceling, and CREATOR is how Android rebuilds the wrapper.
 */
package com.pritera.android.microbusiness.ui.sell;

import android.databinding.ObservableDouble;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SellFragment$RefreshUserViewModel$$Parcelable implements Parcelable, ParcelWrapper<SellFragment.RefreshUserViewModel> {

  private SellFragment.RefreshUserViewModel refreshUserViewModel$$0;

  public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
    @Override
    public SellFragment$RefreshUserViewModel$$Parcelable createFromParcel(Parcel parcel) {
      return new SellFragment$RefreshUserViewModel$$Parcelable(parcel);
    }

    @Override
    public SellFragment$RefreshUserViewModel$$Parcelable[] newArray(int size) {
      return new SellFragment$RefreshUserViewModel$$Parcelable[size];
    }
  };
  public SellFragment$RefreshUserViewModel$$Parcelable(Parcel parcel$$2) {
    // A leading -1 means the model was null; any other value means a model follows.
    this.refreshUserViewModel$$0 = parcel$$2.readInt() == -1 ? null : readrefreshUserViewModel(parcel$$2);
  }

  public SellFragment$RefreshUserViewModel$$Parcelable(SellFragment.RefreshUserViewModel refreshUserViewModel$$2) {
    this.refreshUserViewModel$$0 = refreshUserViewModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    if (refreshUserViewModel$$0 == null) {
      // The marker is written before the fields so the reading constructor can tell null from a
      // model.
      parcel$$0.writeInt(-1);
    } else {
      parcel$$0.writeInt(1);
      writerefreshUserViewModel(refreshUserViewModel$$0, parcel$$0, flags);
    }
  }

  private SellFragment.RefreshUserViewModel readrefreshUserViewModel(Parcel parcel$$1) 
{
    SellFragment.RefreshUserViewModel refreshUserViewModel$$1 = new SellFragment.RefreshUserViewModel();
    // Rebuilds the ObservableDouble, which is itself Parcelable, using this class's loader. The
    // field is assigned directly, so it must stay public and writable.
    refreshUserViewModel$$1.monthlySaleMoney = (ObservableDouble)parcel$$1.readParcelable(SellFragment$RefreshUserViewModel$$Parcelable.class.getClassLoader());
    return refreshUserViewModel$$1;
  }

  private void writerefreshUserViewModel(SellFragment.RefreshUserViewModel refreshUserViewModel$$3, Parcel parcel$$3, int flags$$3) 
{
    // The write order here must match the read order in readrefreshUserViewModel.
    parcel$$3.writeParcelable(refreshUserViewModel$$3.monthlySaleMoney, flags$$3);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public SellFragment.RefreshUserViewModel getParcel() {
    return refreshUserViewModel$$0;
  }

}
