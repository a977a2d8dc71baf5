/*
 * Base for a layout whose only bindable variable is a FeedbackComplainActivity; it declares no
 * view fields and leaves storing the activity and scheduling a rebind to the subclass's
 * setActivity.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.android.microbusiness.ui.me.FeedbackComplainActivity;

public abstract class AbstractFeedbackComplainBinding extends ViewDataBinding {

  protected FeedbackComplainActivity mActivity;

  protected AbstractFeedbackComplainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setActivity(FeedbackComplainActivity activity);
}
