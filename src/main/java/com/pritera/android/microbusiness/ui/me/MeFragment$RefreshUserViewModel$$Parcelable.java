/*
 * Wraps a MeFragment.RefreshUserViewModel so it can travel in an Android Parcel under Parceler's
 * ParcelWrapper contract. writeToParcel writes a presence flag, -1 for null and 1 otherwise, and
 * then the model's user field as a Serializable. The Parcel constructor reads the flag back and
 * rebuilds a fresh model only when the flag is not -1. CREATOR lets Android rebuild the wrapper
 * from a parcel, and getParcel returns the wrapped model.
 */
package com.pritera.android.microbusiness.ui.me;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class MeFragment$RefreshUserViewModel$$Parcelable implements Parcelable, ParcelWrapper<com.pritera.android.microbusiness.ui.me.MeFragment.RefreshUserViewModel>
{
  public static final ParcelCreator CREATOR = new ParcelCreator();

  /**
   * The wrapped model; it may be null, which writeToParcel records with the -1 flag.
   */
  private com.pritera.android.microbusiness.ui.me.MeFragment.RefreshUserViewModel refreshUserViewModel$$0;

  public MeFragment$RefreshUserViewModel$$Parcelable(Parcel parcel)
  {
    // The flag is read before the body, in the same order writeToParcel writes them.
    this.refreshUserViewModel$$0 = ((parcel.readInt() == -1) ? (MeFragment.RefreshUserViewModel)null : readcom_sibu_android_microbusiness_ui_me_MeFragment$RefreshUserViewModel(parcel));
  }

  public MeFragment$RefreshUserViewModel$$Parcelable(MeFragment.RefreshUserViewModel paramRefreshUserViewModel)
  {
    this.refreshUserViewModel$$0 = paramRefreshUserViewModel;
  }

  private MeFragment.RefreshUserViewModel readcom_sibu_android_microbusiness_ui_me_MeFragment$RefreshUserViewModel(Parcel parcel)
  {
    // A new model is created and its user field is then replaced with the deserialized
    // ObservableField.
    MeFragment.RefreshUserViewModel localRefreshUserViewModel = new MeFragment.RefreshUserViewModel();
    localRefreshUserViewModel.user = ((ObservableField)parcel.readSerializable());

    return localRefreshUserViewModel;
  }

  private void writecom_sibu_android_microbusiness_ui_me_MeFragment$RefreshUserViewModel(MeFragment.RefreshUserViewModel paramRefreshUserViewModel, Parcel paramParcel, int paramInt)
  {
    // Only the user field is written, and the read side restores exactly this one field.
    paramParcel.writeSerializable(paramRefreshUserViewModel.user);
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public MeFragment.RefreshUserViewModel getParcel()
  {
    return this.refreshUserViewModel$$0;
  }

  @Override
  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    if (this.refreshUserViewModel$$0 == null)
    {
      paramParcel.writeInt(-1);
    }
    else
    {
      paramParcel.writeInt(1);
      writecom_sibu_android_microbusiness_ui_me_MeFragment$RefreshUserViewModel(this.refreshUserViewModel$$0, paramParcel, paramInt);
    }
  }

  public static final class ParcelCreator
    implements Parcelable.Creator<MeFragment$RefreshUserViewModel$$Parcelable>
  {
    @Override
    public MeFragment$RefreshUserViewModel$$Parcelable createFromParcel(Parcel paramParcel)
    {
      return new MeFragment$RefreshUserViewModel$$Parcelable(paramParcel);
    }

    @Override
    public MeFragment$RefreshUserViewModel$$Parcelable[] newArray(int paramInt)
    {
      return new MeFragment$RefreshUserViewModel$$Parcelable[paramInt];
    }
  }
}
