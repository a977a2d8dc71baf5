/*
 * Base class for a video tile binding that exposes a square image view and holds one VideoDetail.
 * VideoDetailBinding stores the detail in setVideoDetail and writes it to its views when bindings
 * execute.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.android.microbusiness.data.model.message.VideoDetail;
import com.pritera.android.microbusiness.view.SquareImageView;

public abstract class AbstractVideoDetailBinding extends ViewDataBinding
{
  public final SquareImageView squareImage;
  protected VideoDetail videoDetail;

  protected AbstractVideoDetailBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount
  , SquareImageView squareImage)
  {
    super(bindingComponent, root_, localFieldCount);
    this.squareImage = squareImage;
  }

  public abstract void setVideoDetail(VideoDetail videodetail);
}
