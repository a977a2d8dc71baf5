/*
 * Declares the views and two bindable variables, a keyword string and a FeedbackActivity, for a
 * feedback layout. Subclasses hand the resolved views to the constructor, implement the two
 * setters to store the variables and mark them dirty, and read the protected fields when they
 * rebind.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.eugeneek.smilebar.SmileBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pritera.android.microbusiness.ui.me.FeedbackActivity;

public abstract class AbstractFeedbackBinding extends ViewDataBinding {

  public final EditText editText;
  public final TextView tvSubmit;
  public final SimpleDraweeView avatar;
  public final TextView parentUserName;
  public final TextView parentUserPhone;
  public final RecyclerView recyclerView;
  public final SmileBar starBar;
  /**
   * Written by the setters below and read during executeBindings, so a new value reaches the views
   * on the next rebind rather than at once.
   */
  protected String mKeyword;
  protected FeedbackActivity mActivity;

  protected AbstractFeedbackBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText editText, TextView tvSubmit, SimpleDraweeView avatar, TextView parentUserName,
      TextView parentUserPhone, RecyclerView recyclerView, SmileBar starBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.tvSubmit = tvSubmit;
    this.avatar = avatar;
    this.parentUserName = parentUserName;
    this.parentUserPhone = parentUserPhone;
    this.recyclerView = recyclerView;
    this.starBar = starBar;
  }

  /**
   * Implementations store the value and schedule a rebind; the views are updated later, not inside
   * this call.
   */
  public abstract void setKeyword(String keyword);

  public abstract void setActivity(FeedbackActivity activity);
}
