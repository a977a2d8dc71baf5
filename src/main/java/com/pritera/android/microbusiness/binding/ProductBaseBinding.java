/*
 * Abstract data-binding base for a product item. It exposes a selected label, the RelativeLayout
 * root, a SimpleDraweeView thumbnail and the price and name texts, all set once by the subclass
 * constructor. It also holds the Product that subclasses store through setProduct and read on
 * rebind.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.model.Product;

public abstract class ProductBaseBinding extends ViewDataBinding {

  public final TextView selectedLabel;

  public final RelativeLayout rootLayout;

  public final SimpleDraweeView thumbnailImage;

  public final TextView priceText;

  public final TextView nameText;

  /**
   * Null until setProduct is called; ProductItemBinding then binds null texts and a price of 0.
   */
  protected Product product;

  protected ProductBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , TextView selectedLabel
    , RelativeLayout rootLayout
    , SimpleDraweeView thumbnailImage
    , TextView priceText
    , TextView nameText
    ) {
    super(bindingComponent, root, localFieldCount);
    this.selectedLabel = selectedLabel;
    this.rootLayout = rootLayout;
    this.thumbnailImage = thumbnailImage;
    this.priceText = priceText;
    this.nameText = nameText;
  }
  public abstract void setProduct(Product product);
}
