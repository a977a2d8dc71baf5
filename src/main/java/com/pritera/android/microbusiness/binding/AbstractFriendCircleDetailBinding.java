/*
 * Base class for a friend-circle entry binding with a title, subtitle, avatar and divider, plus a
 * nested day-month binding for the date. One FriendCircleDetail is the bound variable.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.model.message.FriendCircleDetail;

public abstract class AbstractFriendCircleDetailBinding extends ViewDataBinding
{
  public final View dividerLine;
  public final SimpleDraweeView avatarImage;
  public final AbstractDayMonthBinding dateBinding;
  protected FriendCircleDetail friendCircleDetail;
  public final TextView titleText;
  public final TextView subtitleText;

  protected AbstractFriendCircleDetailBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
  , AbstractDayMonthBinding aDayMonthBinding, View dividerLine, TextView titleText, SimpleDraweeView avatarImage, TextView subtitleText)
  {
    super(bindingComponent, root_, localFieldCount);
    this.dividerLine = dividerLine;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.subtitleText = subtitleText;
    // The nested date binding is registered with setContainedBinding so it belongs to this
    // binding. FriendCircleDetailBinding relies on this when it executes, invalidates and queries
    // dateBinding.
    dateBinding = aDayMonthBinding;
    setContainedBinding(dateBinding);
  }

  public abstract void setFriendCircleDetail(FriendCircleDetail friendcircledetail);
}
