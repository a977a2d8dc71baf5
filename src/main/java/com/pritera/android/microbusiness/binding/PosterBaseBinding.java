/*
 * Abstract data-binding base for a poster item. It keeps final references to two SquareImageViews,
 * the title, label and subtitle texts and a FrameLayout container, all given once by the subclass
 * constructor. It also keeps the PosterBean that subclasses store through setPoster.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.message.PosterBean;
import com.pritera.android.microbusiness.view.SquareImageView;

public abstract class PosterBaseBinding extends ViewDataBinding {

  public final SquareImageView imageLeft;

  public final SquareImageView imageRight;

  public final TextView titleText;

  public final TextView labelText;

  public final TextView subtitleText;

  public final FrameLayout container;

  /**
   * Protected so subclasses can read it when binding; it stays null until setPoster is called.
   */
  protected PosterBean poster;

  protected PosterBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
    , SquareImageView imageLeft
    , SquareImageView imageRight
    , TextView titleText
    , TextView labelText
    , TextView subtitleText
    , FrameLayout container
    ) {
    super(bindingComponent, root, localFieldCount);
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.titleText = titleText;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
    this.container = container;
  }
  /**
   * Each implementation decides how the given poster reaches the views.
   */
  public abstract void setPoster(PosterBean poster);
}
