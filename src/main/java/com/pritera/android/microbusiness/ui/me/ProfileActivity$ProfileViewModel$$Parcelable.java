/*
 * Wraps a ProfileActivity.ProfileViewModel so it can travel in a Parcel. The model is written as a
 * presence flag, -1 for null or 1 otherwise, followed by its user field as one Serializable. The
 * parcel constructor reads these back in the same order, so the two sides must change together.
 */
package com.pritera.android.microbusiness.ui.me;

import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ProfileActivity$ProfileViewModel$$Parcelable implements Parcelable, ParcelWrapper<ProfileActivity.ProfileViewModel> {

/**
 * Android finds this static CREATOR by name when it recreates the wrapper from a parcel.
 */
public static final ProfileActivity$ProfileViewModel$$Parcelable.ProfileViewModelCreator CREATOR = new ProfileViewModelCreator();
	private ProfileActivity.ProfileViewModel profileViewModel$$0;

public ProfileActivity$ProfileViewModel$$Parcelable(android.os.Parcel parcel) {
		profileViewModel$$0 = parcel.readInt() == -1 ? null : readcom_sibu_android_microbusiness_ui_me_ProfileActivity$ProfileViewModel(parcel);
	}

public ProfileActivity$ProfileViewModel$$Parcelable(ProfileActivity.ProfileViewModel model) {
		profileViewModel$$0 = model;
	}

	@Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (profileViewModel$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_sibu_android_microbusiness_ui_me_ProfileActivity$ProfileViewModel(profileViewModel$$0, parcel, flags);
        }
    }

	private ProfileActivity.ProfileViewModel readcom_sibu_android_microbusiness_ui_me_ProfileActivity$ProfileViewModel(android.os.Parcel parcel) {
		ProfileActivity.ProfileViewModel profileViewModel;
		profileViewModel = new ProfileActivity.ProfileViewModel();
		// Only user is restored; any other fields keep the values the no-argument constructor
		// gives them.
		profileViewModel.user = (android.databinding.ObservableField<com.pritera.android.microbusiness.data.model.User>)parcel.readSerializable();
		return profileViewModel;
	}

	private void writecom_sibu_android_microbusiness_ui_me_ProfileActivity$ProfileViewModel(ProfileActivity.ProfileViewModel profileViewModel, android.os.Parcel parcel, int flags) {
				// writeSerializable needs the ObservableField and the User it holds to be
				// Serializable, or writing fails.
				parcel.writeSerializable(profileViewModel.user);
	}

	@Override
    public int describeContents() {
        return 0;
    }

	@Override
    public ProfileActivity.ProfileViewModel getParcel() {
        return profileViewModel$$0;
    }

    public static final class ProfileViewModelCreator implements android.os.Parcelable.Creator<ProfileActivity$ProfileViewModel$$Parcelable> {

	    @Override
        public ProfileActivity$ProfileViewModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new ProfileActivity$ProfileViewModel$$Parcelable(parcel);
        }

	    @Override
        public ProfileActivity$ProfileViewModel$$Parcelable[] newArray(int size) {
            return new ProfileActivity$ProfileViewModel$$Parcelable[size];
        }
    }
}
