/*
 * Declares the view holder for a voice course playing screen on top of the Android data binding
 * base class. A subclass calls the protected constructor with the root view, a count of observed
 * fields and seventeen views. The constructor stores each view in a public final field so screen
 * code can reach it directly. A course detail and an activity reference are carried as protected
 * fields.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.model.message.CourseDetail;
import com.pritera.android.microbusiness.ui.message.VoiceCoursePlayActivity;
import com.pritera.android.microbusiness.view.SquareImageView;

/**
 * Abstract, so instances come only from a subclass that supplies the views and implements the
 * binding logic.
 */
public abstract class ActivityVoiceCoursePlayBinding extends ViewDataBinding {

  public final SquareImageView imgCover;
  public final TextView tvTitle;
  public final TextView tvDuration;
  public final ImageView imgVoice;
  public final ImageView imgSpeaker;
  public final ImageView imgAvatar;
  public final LinearLayout llContent;
  public final RelativeLayout rlPlayer;
  public final ImageView imgFavorite;
  public final TextView tvPlayCount;
  public final TextView tvCommentCount;
  public final ProgressBar progressBar;
  public final AppCompatSeekBar seekBar;
  public final RelativeLayout rlBottom;
  public final SimpleDraweeView ivHead;
  public final TextView tvSubtitle;
  /**
   * Protected and without a setter in this class, so only a subclass can assign or read this field
   * and the activity field below.
   */
  protected CourseDetail courseDetail;
  protected VoiceCoursePlayActivity activity;
  public final TextView tvCourseName;

  /**
   * A subclass must pass the views in exactly this parameter order, because same-typed views such
   * as the several TextViews or ImageViews would otherwise land silently in the wrong fields.
   */
  protected ActivityVoiceCoursePlayBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , SquareImageView imgCover
      , TextView tvTitle
      , TextView tvDuration
      , ImageView imgVoice
      , ImageView imgSpeaker
      , ImageView imgAvatar
      , LinearLayout llContent
      , RelativeLayout rlPlayer
      , ImageView imgFavorite
      , TextView tvPlayCount
      , TextView tvCommentCount
      , ProgressBar progressBar
      , AppCompatSeekBar seekBar
      , RelativeLayout rlBottom
      , SimpleDraweeView ivHead
      , TextView tvSubtitle
      , TextView tvCourseName
      ) {
    // The base constructor must run before the fields are assigned; localFieldCount sizes the base
    // class's table of observed fields.
    super(bindingComponent, root, localFieldCount);
        this.imgCover = imgCover;
        this.tvTitle = tvTitle;
        this.tvDuration = tvDuration;
        this.imgVoice = imgVoice;
        this.imgSpeaker = imgSpeaker;
        this.imgAvatar = imgAvatar;
        this.llContent = llContent;
        this.rlPlayer = rlPlayer;
        this.imgFavorite = imgFavorite;
        this.tvPlayCount = tvPlayCount;
        this.tvCommentCount = tvCommentCount;
        this.progressBar = progressBar;
        this.seekBar = seekBar;
        this.rlBottom = rlBottom;
        this.ivHead = ivHead;
        this.tvSubtitle = tvSubtitle;
        this.tvCourseName = tvCourseName;
  }

}
