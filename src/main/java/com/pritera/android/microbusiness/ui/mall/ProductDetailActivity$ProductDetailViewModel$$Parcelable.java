/*
 * Wraps a ProductDetailViewModel so it can travel inside an Android Parcel, acting as a Parceler
 * ParcelWrapper. Writing puts an int marker first, -1 for a null model and 1 otherwise, and then
 * writes the four observable fields as Serializable values. Reading checks the marker and rebuilds
 * a fresh model from those fields in the same order. getParcel returns the wrapped model, whether
 * it came from a parcel or from the second constructor.
 */
package com.pritera.android.microbusiness.ui.mall;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import com.pritera.android.microbusiness.data.model.Product;

import org.parceler.ParcelWrapper;

@SuppressWarnings("unchecked")
public class ProductDetailActivity$ProductDetailViewModel$$Parcelable implements Parcelable, ParcelWrapper<ProductDetailActivity.ProductDetailViewModel> {

	private ProductDetailActivity.ProductDetailViewModel productDetailViewModel$$0;

	/**
	 * Android looks up this static CREATOR to rebuild the wrapper from a parcel, and it hands the
	 * work to the parcel constructor.
	 */
	public static final ProductDetailActivity$ProductDetailViewModel$$Parcelable.Creator<ProductDetailActivity$ProductDetailViewModel$$Parcelable> CREATOR = new Creator<ProductDetailActivity$ProductDetailViewModel$$Parcelable>() {
		@Override
		public ProductDetailActivity$ProductDetailViewModel$$Parcelable createFromParcel(Parcel parcel) {
			return new ProductDetailActivity$ProductDetailViewModel$$Parcelable(parcel);
		}

		@Override
		public ProductDetailActivity$ProductDetailViewModel$$Parcelable[] newArray(int size) {
			return new ProductDetailActivity$ProductDetailViewModel$$Parcelable[size];
		}
	};

	public ProductDetailActivity$ProductDetailViewModel$$Parcelable(android.os.Parcel parcel$$2) {
		// A marker of -1, which is written for a null model, gives null; any other value means the
		// model's fields follow.
		productDetailViewModel$$0 = parcel$$2.readInt() == -1 ? null : readcom_sibu_android_microbusiness_ui_mall_ProductDetailActivity$ProductDetailViewModel(parcel$$2);
	}

	public ProductDetailActivity$ProductDetailViewModel$$Parcelable(ProductDetailActivity.ProductDetailViewModel productDetailViewModel$$2) {
		productDetailViewModel$$0 = productDetailViewModel$$2;
	}

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
		if (productDetailViewModel$$0 == null) {
			parcel$$0.writeInt(-1);
		} else {
			parcel$$0.writeInt(1);
			writecom_sibu_android_microbusiness_ui_mall_ProductDetailActivity$ProductDetailViewModel(productDetailViewModel$$0, parcel$$0, flags);
		}
	}

	private ProductDetailActivity.ProductDetailViewModel readcom_sibu_android_microbusiness_ui_mall_ProductDetailActivity$ProductDetailViewModel(android.os.Parcel parcel$$2) {
		ProductDetailActivity.ProductDetailViewModel productDetailViewModel;
		productDetailViewModel = new ProductDetailActivity.ProductDetailViewModel();
		// Fields must be read in the same order the write method puts them: product, amount,
		// price, shopcartCount. A different order would cast the wrong value.
		productDetailViewModel.product = (ObservableField<Product>)parcel$$2.readSerializable();
		productDetailViewModel.amount = (ObservableField<Integer>)parcel$$2.readSerializable();
		productDetailViewModel.price = (ObservableField<String>)parcel$$2.readSerializable();
		productDetailViewModel.shopcartCount = (ObservableField<Integer>)parcel$$2.readSerializable();
		return productDetailViewModel;
	}

	private void writecom_sibu_android_microbusiness_ui_mall_ProductDetailActivity$ProductDetailViewModel(ProductDetailActivity.ProductDetailViewModel productDetailViewModel, android.os.Parcel parcel$$1, int flags) {
		parcel$$1.writeSerializable(productDetailViewModel.product);
		parcel$$1.writeSerializable(productDetailViewModel.amount);
		parcel$$1.writeSerializable(productDetailViewModel.price);
		parcel$$1.writeSerializable(productDetailViewModel.shopcartCount);
	}

	@Override
	public ProductDetailActivity.ProductDetailViewModel getParcel() {
		return productDetailViewModel$$0;
	}

}
