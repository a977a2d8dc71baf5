/*
 * Wraps a BaseViewModel so it can be sent through an Android Parcel. writeToParcel writes only a
 * marker int (-1 for null, 1 otherwise), and the Parcel constructor reads that marker before
 * building the model. No model fields are written or read, so reading back gives a new default
 * BaseViewModel.
 */
package com.pritera.android.microbusiness.viewmodel;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BaseViewModel$$Parcelable implements Parcelable, ParcelWrapper<BaseViewModel> {

	private BaseViewModel baseViewModel;

	/**
	 * Android uses this static CREATOR to rebuild wrappers from a Parcel; it delegates to the
	 * Parcel constructor.
	 */
	public static final Creator CREATOR = new Creator() {
		@Override
		public BaseViewModel$$Parcelable createFromParcel(Parcel parcel) {
			return new BaseViewModel$$Parcelable(parcel);
		}

		@Override
		public BaseViewModel$$Parcelable[] newArray(int size) {
			return new BaseViewModel$$Parcelable[size];
		}
	};

	public BaseViewModel$$Parcelable(Parcel parcel) {
		// The marker must be read first and in the same order it was written, or later reads from
		// the parcel would be misaligned.
		this.baseViewModel = parcel.readInt() == -1 ? null : readBaseViewModel(parcel);
	}

	public BaseViewModel$$Parcelable(BaseViewModel baseViewModel) {
		this.baseViewModel = baseViewModel;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		if (baseViewModel == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeBaseViewModel(baseViewModel, parcel, flags);
		}
	}

	private BaseViewModel readBaseViewModel(Parcel parcel) {
		return new BaseViewModel();
	}

	private void writeBaseViewModel(BaseViewModel baseViewModel, Parcel parcel, int flags) {
	}

	@Override
	public BaseViewModel getParcel() {
		return baseViewModel;
	}

}
