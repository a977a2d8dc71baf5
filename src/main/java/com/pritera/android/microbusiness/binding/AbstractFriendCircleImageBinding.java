/*
 * Base class for an image-only friend-circle entry binding: an avatar, a divider and a nested
 * day-month date binding, with a FriendCircleDetail as the bound variable.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.model.message.FriendCircleDetail;

public abstract class AbstractFriendCircleImageBinding extends ViewDataBinding
{
  public final View dividerLine;
  public final SimpleDraweeView avatarImage;
  public final AbstractDayMonthBinding dateBinding;
  protected FriendCircleDetail friendCircleDetail;

  protected AbstractFriendCircleImageBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
  , AbstractDayMonthBinding aDayMonthBinding, View dividerLine, SimpleDraweeView avatarImage)
  {
    super(bindingComponent, root_, localFieldCount);
    this.dividerLine = dividerLine;
    this.avatarImage = avatarImage;
    // The included date layout's binding is registered as contained, so it is handled as part of
    // this binding rather than as an independent one.
    dateBinding = aDayMonthBinding;
    setContainedBinding(dateBinding);
  }

  public abstract void setFriendCircleDetail(FriendCircleDetail friendcircledetail);
}
