/*
 * Parceler wrapper that lets a ResetPasswordViewModel travel through a Parcel. writeToParcel
 * writes a presence marker and then the five fields, and the Parcel constructor reads the marker
 * and rebuilds a new view model from the fields in the same order. The order in writeViewModel and
 * readViewModel must match exactly, because Parcel data is read back by position. CREATOR is the
 * hook Android uses to rebuild the wrapper.
 */
package com.pritera.android.microbusiness.ui.login;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ResetPasswordActivity$ResetPasswordViewModel$$Parcelable implements Parcelable, ParcelWrapper<ResetPasswordActivity.ResetPasswordViewModel> {

	private ResetPasswordActivity.ResetPasswordViewModel viewModel;

	/**
	 * -1 marks a null view model; any other int means field data follows.
	 */
	public ResetPasswordActivity$ResetPasswordViewModel$$Parcelable(Parcel parcel) {
		viewModel = parcel.readInt() == -1 ? null : readViewModel(parcel);
	}

	public ResetPasswordActivity$ResetPasswordViewModel$$Parcelable(ResetPasswordActivity.ResetPasswordViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// The marker is written first so the reading side knows whether field data follows.
		if (viewModel == null) {
			parcel.writeInt(-1);
		} else {
			parcel.writeInt(1);
			writeViewModel(viewModel, parcel, flags);
		}
	}

	private void writeViewModel(ResetPasswordActivity.ResetPasswordViewModel viewModel, Parcel parcel, int flags) {
		// The four text fields are written with Java serialization and the boolean flag as a
		// Parcelable; readViewModel must read them back in exactly this order.
		parcel.writeSerializable(viewModel.password);
		parcel.writeSerializable(viewModel.verifyCode);
		parcel.writeSerializable(viewModel.phone);
		parcel.writeSerializable(viewModel.passwordConfirm);
		parcel.writeParcelable(viewModel.resetButtonEnabled, flags);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	private ResetPasswordActivity.ResetPasswordViewModel readViewModel(Parcel parcel) {
		// The view model is built with its no-argument constructor, and its fields are then
		// replaced by the ones read back.
		ResetPasswordActivity.ResetPasswordViewModel viewModel = new ResetPasswordActivity.ResetPasswordViewModel();
		viewModel.password = (ObservableField<String>) parcel.readSerializable();
		viewModel.verifyCode = (ObservableField<String>) parcel.readSerializable();
		viewModel.phone = (ObservableField<String>) parcel.readSerializable();
		viewModel.passwordConfirm = (ObservableField<String>) parcel.readSerializable();
		// This wrapper's class loader is used to load the ObservableBoolean class while reading.
		viewModel.resetButtonEnabled = (ObservableBoolean) parcel.readParcelable(ResetPasswordActivity$ResetPasswordViewModel$$Parcelable.class.getClassLoader());
		return viewModel;
	}

	@SuppressWarnings("unused")
	public static final ParcelableCreator CREATOR = new ParcelableCreator();

	public static final class ParcelableCreator implements Parcelable.Creator<ResetPasswordActivity$ResetPasswordViewModel$$Parcelable> {
		@Override
		public ResetPasswordActivity$ResetPasswordViewModel$$Parcelable createFromParcel(Parcel parcel) {
			return new ResetPasswordActivity$ResetPasswordViewModel$$Parcelable(parcel);
		}

		@Override
		public ResetPasswordActivity$ResetPasswordViewModel$$Parcelable[] newArray(int size) {
			return new ResetPasswordActivity$ResetPasswordViewModel$$Parcelable[size];
		}
	}

	/**
	 * Returns null when the Parcel held the -1 marker.
	 */
	@Override
	public ResetPasswordActivity.ResetPasswordViewModel getParcel() {
		return viewModel;
	}
}
