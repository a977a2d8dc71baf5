/*
 * Abstract binding that holds the views of a base activity layout: a content container, a back
 * icon, a title text and an included navigation-bar binding, all fixed once at construction.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ActivityBaseBinding extends ViewDataBinding {
  public final FrameLayout contentContainer;

  public final ImageView backIcon;

  public final BaseTitleBinding navBar;

  public final TextView titleText;

  protected ActivityBaseBinding(DataBindingComponent _bindingComponent, View _root, int localFieldCount,
      FrameLayout contentContainer, ImageView backIcon, BaseTitleBinding navBar, TextView titleText) {
    super(_bindingComponent, _root, localFieldCount);
    this.contentContainer = contentContainer;
    this.backIcon = backIcon;
    this.navBar = navBar;
    // Registers navBar as a child binding of this one, which the library expects for an included
    // layout.
    setContainedBinding(this.navBar);
    this.titleText = titleText;
  }

}
