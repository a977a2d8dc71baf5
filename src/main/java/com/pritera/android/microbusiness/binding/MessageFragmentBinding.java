/*
 * Declares the data binding class for the message screen. It exposes ten views from the inflated
 * layout as public final fields and holds three bound variables: a dirty flag, the MessageFragment
 * and its view model. Setting those variables and applying them to the views is left to a concrete
 * subclass.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.ui.message.MessageFragment;

public abstract class MessageFragmentBinding extends ViewDataBinding {
  public final TextView mTitleText;
  public final TextView mNameText;
  public final TextView mPhoneText;
  public final TextView mLevelText;
  public final TextView mInviteText;
  public final TextView mCreditText;
  public final TextView mRankText;
  public final SimpleDraweeView mAvatarView;
  public final LinearLayout mFeedbackLayout;
  public final TextView mPartnerText;
  // variables
  protected boolean mDirty;
  protected MessageFragment mFragment;
  protected MessageFragment.MessageViewModel mViewModel;

  /**
   * The view arguments are assigned in order to the fields of the same position. localFieldCount
   * goes to ViewDataBinding, which sizes its table of observed local fields from it.
   */
  protected MessageFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , TextView titleText
      , TextView nameText
      , TextView phoneText
      , TextView levelText
      , TextView inviteText
      , TextView creditText
      , TextView rankText
      , SimpleDraweeView avatarView
      , LinearLayout feedbackLayout
      , TextView partnerText
      ) {
    super(bindingComponent, root, localFieldCount);
    this.mTitleText = titleText;
    this.mNameText = nameText;
    this.mPhoneText = phoneText;
    this.mLevelText = levelText;
    this.mInviteText = inviteText;
    this.mCreditText = creditText;
    this.mRankText = rankText;
    this.mAvatarView = avatarView;
    this.mFeedbackLayout = feedbackLayout;
    this.mPartnerText = partnerText;
  }
  /**
   * All three setters are abstract, so a concrete subclass decides how each value is stored and
   * when a rebind is requested.
   */
  public abstract void setDirty(boolean Dirty);
  public abstract void setFragment(MessageFragment Fragment);
  public abstract void setViewModel(MessageFragment.MessageViewModel ViewModel);
}
