/*
 * Declares the title, avatar, time, content and star-bar views of a layout together with three
 * bindable variables: a Feedback, a FeedbackDetailActivity and a text string. Subclasses supply
 * the resolved views to the constructor and implement the three setters.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.eugeneek.smilebar.SmileBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.data.model.feedback.Feedback;
import com.pritera.android.microbusiness.ui.me.FeedbackDetailActivity;

public abstract class AbstractFeedbackDetailBinding extends ViewDataBinding {

  public final TextView tvTitle;
  public final SimpleDraweeView avatar;
  public final TextView tvTime;
  public final TextView tvContent;
  public final SmileBar starBar;
  /**
   * Protected so the subclass's setters can store these values and its executeBindings can read
   * them; nothing in this class reads them itself.
   */
  protected Feedback mFeedback;
  protected FeedbackDetailActivity mActivity;
  protected String mText;

  protected AbstractFeedbackDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle, SimpleDraweeView avatar, TextView tvTime, TextView tvContent,
      SmileBar starBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.avatar = avatar;
    this.tvTime = tvTime;
    this.tvContent = tvContent;
    this.starBar = starBar;
  }

  public abstract void setFeedback(Feedback Feedback);

  public abstract void setActivity(FeedbackDetailActivity Activity);

  public abstract void setText(String Text);
}
