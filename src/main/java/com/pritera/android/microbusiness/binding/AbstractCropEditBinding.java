/*
 * Holds final references to views of a layout, including a CutPhotoView, a StickerView, a
 * RecyclerView and several tool rows, so callers reach them as fields instead of looking them up.
 * A subclass constructor resolves each view from the layout and passes it to the protected
 * constructor, which stores it once. The fields cannot be reassigned afterwards, so the view types
 * declared here must match what the subclass casts from its binding array.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.view.CutPhotoView;
import com.xinlan.imageeditlibrary.editimage.view.StickerView;

public abstract class AbstractCropEditBinding extends ViewDataBinding {

  public final CutPhotoView cutPhotoView;
  public final FrameLayout framContainer;
  public final ImageView imgEraseEnlarge;
  public final LinearLayout llBtnChartlet;
  public final LinearLayout llBtnCutout;
  public final LinearLayout llBtnErase;
  public final LinearLayout llBtnFilter;
  public final LinearLayout llTools;
  public final RecyclerView recyclerView;
  public final RelativeLayout relativeCropFigure;
  public final StickerView stickerView;
  public final RelativeLayout toolbarLayout;
  public final ImageButton tvBack;
  public final TextView tvBack1;
  public final TextView tvSave;

  /**
   * Passes the binding component, the root and the observed-field count on to ViewDataBinding,
   * then stores each view argument in its field. No argument is checked here; each field holds
   * whatever object the subclass cast from its binding array.
   */
  protected AbstractCropEditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CutPhotoView cutPhotoView, FrameLayout framContainer, ImageView imgEraseEnlarge,
      LinearLayout llBtnChartlet, LinearLayout llBtnCutout, LinearLayout llBtnErase,
      LinearLayout llBtnFilter, LinearLayout llTools, RecyclerView recyclerView,
      RelativeLayout relativeCropFigure, StickerView stickerView, RelativeLayout toolbarLayout,
      ImageButton tvBack, TextView tvBack1, TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cutPhotoView = cutPhotoView;
    this.framContainer = framContainer;
    this.imgEraseEnlarge = imgEraseEnlarge;
    this.llBtnChartlet = llBtnChartlet;
    this.llBtnCutout = llBtnCutout;
    this.llBtnErase = llBtnErase;
    this.llBtnFilter = llBtnFilter;
    this.llTools = llTools;
    this.recyclerView = recyclerView;
    this.relativeCropFigure = relativeCropFigure;
    this.stickerView = stickerView;
    this.toolbarLayout = toolbarLayout;
    this.tvBack = tvBack;
    this.tvBack1 = tvBack1;
    this.tvSave = tvSave;
  }

}
