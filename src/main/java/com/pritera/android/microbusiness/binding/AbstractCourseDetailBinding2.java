/*
 * Base class for a course detail binding that holds eight views as public final fields and one
 * CourseDetail as its bound variable. Subclasses store the detail in setCourseDetail and write it
 * to the views when bindings execute.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.model.message.CourseDetail;

public abstract class AbstractCourseDetailBinding2 extends ViewDataBinding
{
  public final SimpleDraweeView avatarImage;
  public final TextView commentCountText;
  public final FrameLayout frameLayout;
  public final SimpleDraweeView switchImage;
  public final TextView viewCountText;
  public final TextView publishDateText;
  public final TextView resourceTimeText;
  public final TextView titleText;
  protected CourseDetail courseDetail;

  /**
   * Parameter order is avatar, comment count, title, frame, view count, publish date, resource
   * time, switch image. This differs from the field order, so a subclass must pass its mapped
   * views in exactly this sequence.
   */
  protected AbstractCourseDetailBinding2(DataBindingComponent bindingComponent, View root_, int localFieldCount
  , SimpleDraweeView avatarImage, TextView commentCountText, TextView titleText, FrameLayout frameLayout, TextView viewCountText, TextView publishDateText, TextView resourceTimeText, SimpleDraweeView switchImage)
  {
    super(bindingComponent, root_, localFieldCount);
    this.avatarImage = avatarImage;
    this.commentCountText = commentCountText;
    this.titleText = titleText;
    this.frameLayout = frameLayout;
    this.viewCountText = viewCountText;
    this.publishDateText = publishDateText;
    this.resourceTimeText = resourceTimeText;
    this.switchImage = switchImage;
  }

  /**
   * CourseDetailBinding3 implements this by storing the value, setting dirty bit 1 and requesting
   * a rebind.
   */
  public abstract void setCourseDetail(CourseDetail coursedetail);
}
