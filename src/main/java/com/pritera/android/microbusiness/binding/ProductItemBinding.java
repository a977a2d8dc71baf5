/*
 * Binds a Product to an item layout. setProduct sets dirty bit 0x1 and invalidateAll sets 0x2.
 * executeBindings reads thumbImg, name and price once, formats the price and writes the image and
 * both texts. The price goes through MoneyFormatter.formatMoney, and the result becomes the format
 * argument of the rmb_s string resource. The selected label is located by id but not driven by
 * data here.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.SiBuBindingAdapter;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.Product;
import com.pritera.android.microbusiness.util.MoneyFormatter;

public class ProductItemBinding extends ProductBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the selected label is found by id, at slot 4; slots 1 to 3 are found by binding tag,
    // and slot 0 is the RelativeLayout root.
    sViewsWithIds.put(R.id.item_add_product_selected, 4);
  }
  // variables
  private long mDirtyFlags=-1;

  public ProductItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 becomes rootLayout, so here the root view is also a public field of the base.
    super(bindingComponent, root, 0
        , (TextView) bindings[4]
        , (RelativeLayout) bindings[0]
        , (SimpleDraweeView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    // The selected label keeps its tag because it was found by id rather than by binding tag.
    this.rootLayout.setTag(null);
    this.thumbnailImage.setTag(null);
    this.priceText.setTag(null);
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setProduct(Product product) {
    this.product = product;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Product product = this.product;

    String productThumbImg = null;
    String productName = null;
    // Stays 0 when product is null, so the price text still shows formatMoney(0) inside rmb_s.
    double productPrice = 0;
    String productPriceStringJavaLangString = null;

    if ((dirtyFlags & 0x3L) != 0) {



        if (product != null) {
            // read product.thumbImg
            productThumbImg = product.thumbImg;
            // read product.name
            productName = product.name;
            // read product.price
            productPrice = product.price;
        }

        // Runs even for a null product, and its output feeds the string resource below.
        productPriceStringJavaLangString = MoneyFormatter.formatMoney(productPrice);
    }
    // Filled inside the dirty check because it needs priceText's resources; for example, with a
    // price of 12.5, getString places whatever formatMoney returns for 12.5 into rmb_s.
    String productPricePriceTextAndroidStringRmbSProductPriceStringJavaLangString = null;
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

            // read @string/rmb_s
            productPricePriceTextAndroidStringRmbSProductPriceStringJavaLangString = priceText.getResources().getString(R.string.rmb_s, productPriceStringJavaLangString);

        // Passes thumbImg even when it is null, leaving SiBuBindingAdapter to decide what to show.
        SiBuBindingAdapter.showImage(this.thumbnailImage, productThumbImg);
        TextViewBindingAdapter.setText(this.priceText, productPricePriceTextAndroidStringRmbSProductPriceStringJavaLangString);
        TextViewBindingAdapter.setText(this.nameText, productName);
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
