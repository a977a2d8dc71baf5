/*
 * Shared base for post-body bindings. It holds an image view and two included praise bindings as
 * public fields, plus the PraiseViewModel variable that subclasses set through setViewModel.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.viewmodel.PraiseViewModel;

public abstract class FriendCirclePartBaseBinding extends ViewDataBinding {
  // views
  public final SimpleDraweeView imageView;
  public final BaseArticlePariseBinding listHeaderPraise;
  public final FriendCircleBindingBase praisePlusOne;
  // variables
  protected PraiseViewModel viewModel;

  protected FriendCirclePartBaseBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, SimpleDraweeView imageView, BaseArticlePariseBinding listHeaderPraise, FriendCircleBindingBase praisePlusOne) {
    super(bindingComponent, view, localFieldCount);    this.imageView = imageView;    this.listHeaderPraise = listHeaderPraise;
    // Marking both included bindings as contained lets ViewDataBinding treat them as children of
    // this binding.
    setContainedBinding(this.listHeaderPraise);    this.praisePlusOne = praisePlusOne;
    setContainedBinding(this.praisePlusOne);
    }
  public abstract void setViewModel(PraiseViewModel viewModel);
}
