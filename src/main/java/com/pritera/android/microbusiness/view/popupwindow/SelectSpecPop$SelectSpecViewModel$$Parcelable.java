/*
 * Parceler wrapper that lets a SelectSpecPop.SelectSpecViewModel be carried in a Parcel.
 * writeToParcel writes a presence marker (-1 for null, 1 otherwise) and then the model's four
 * ObservableField fields as Serializable values. The Parcel constructor, reached through CREATOR,
 * reads the marker and then the fields in the same order. Adding, removing or reordering a field
 * means changing the read and write methods together.
 */
package com.pritera.android.microbusiness.view.popupwindow;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SelectSpecPop$SelectSpecViewModel$$Parcelable implements Parcelable, ParcelWrapper<com.pritera.android.microbusiness.view.popupwindow.SelectSpecPop.SelectSpecViewModel> {

	private com.pritera.android.microbusiness.view.popupwindow.SelectSpecPop.SelectSpecViewModel selectSpecViewModel$$0;
	/**
	 * Android uses CREATOR to rebuild the wrapper from a Parcel; it delegates to the Parcel
	 * constructor.
	 */
	public static final Parcelable.Creator CREATOR = new Parcelable.Creator<SelectSpecPop$SelectSpecViewModel$$Parcelable>() {
    @Override
    public SelectSpecPop$SelectSpecViewModel$$Parcelable createFromParcel(Parcel parcel) {
      return new SelectSpecPop$SelectSpecViewModel$$Parcelable(parcel);
    }

    @Override
    public SelectSpecPop$SelectSpecViewModel$$Parcelable[] newArray(int size) {
      return new SelectSpecPop$SelectSpecViewModel$$Parcelable[size];
    }
  };

	public SelectSpecPop$SelectSpecViewModel$$Parcelable(Parcel parcel$$0) {
		com.pritera.android.microbusiness.view.popupwindow.SelectSpecPop.SelectSpecViewModel viewModel$$1;
		// Only -1 means null; any other marker value is read as a present model.
		if (parcel$$0.readInt() == -1) {
			viewModel$$1 = null;
		} else {
			viewModel$$1 = readcom_sibu_android_microbusiness_view_popupwindow_SelectSpecPop$SelectSpecViewModel(parcel$$0);
		}
		selectSpecViewModel$$0 = viewModel$$1;
	}

	/**
	 * Wraps an existing model for writing; getParcel returns that same model.
	 */
	public SelectSpecPop$SelectSpecViewModel$$Parcelable(com.pritera.android.microbusiness.view.popupwindow.SelectSpecPop.SelectSpecViewModel viewModel$$2) {
		selectSpecViewModel$$0 = viewModel$$2;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel$$1, int flags) {
		if (selectSpecViewModel$$0 == null) {
			parcel$$1.writeInt(-1);
		} else {
			parcel$$1.writeInt(1);
			writecom_sibu_android_microbusiness_view_popupwindow_SelectSpecPop$SelectSpecViewModel(selectSpecViewModel$$0, parcel$$1, flags);
		}
	}

	private com.pritera.android.microbusiness.view.popupwindow.SelectSpecPop.SelectSpecViewModel readcom_sibu_android_microbusiness_view_popupwindow_SelectSpecPop$SelectSpecViewModel(Parcel parcel$$2) {
		// Starts from the no-argument constructor, then replaces each default field with the
		// deserialized one.
		com.pritera.android.microbusiness.view.popupwindow.SelectSpecPop.SelectSpecViewModel viewModel$$3___ = new com.pritera.android.microbusiness.view.popupwindow.SelectSpecPop.SelectSpecViewModel();
		// Reads must follow the write order: product, amount, price, shopcartCount.
		viewModel$$3___.product = ((android.databinding.ObservableField) parcel$$2.readSerializable());
		viewModel$$3___.amount = ((android.databinding.ObservableField) parcel$$2.readSerializable());
		viewModel$$3___.price = ((android.databinding.ObservableField) parcel$$2.readSerializable());
		viewModel$$3___.shopcartCount = ((android.databinding.ObservableField) parcel$$2.readSerializable());
		return viewModel$$3___;
	}

	private void writecom_sibu_android_microbusiness_view_popupwindow_SelectSpecPop$SelectSpecViewModel(com.pritera.android.microbusiness.view.popupwindow.SelectSpecPop.SelectSpecViewModel viewModel$$4, Parcel parcel$$5, int flags) {
		// Each field goes through Java serialization, so the values held in the fields must be
		// Serializable as well.
		parcel$$5.writeSerializable(viewModel$$4.product);
		parcel$$5.writeSerializable(viewModel$$4.amount);
		parcel$$5.writeSerializable(viewModel$$4.price);
		parcel$$5.writeSerializable(viewModel$$4.shopcartCount);
	}

	@Override
	public com.pritera.android.microbusiness.view.popupwindow.SelectSpecPop.SelectSpecViewModel getParcel() {
		return selectSpecViewModel$$0;
	}

}
