/*
 * Abstract binding for the phone login layout. It holds final references to the login button, the
 * phone and code inputs, the logo, layout, toolbar container and two text views. It also keeps the
 * view model and title that a subclass binds into those views through the two abstract setters.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.ui.login.PhoneActivity;

public abstract class PhoneLoginBinding extends ViewDataBinding {

  public final Button loginButton;

  public final EditText phoneEdit;

  public final ImageView logoImage;

  public final LinearLayout loginLayout;

  public final FrameLayout toolbarContainer;

  public final EditText codeEdit;

  public final TextView titleText;

  public final TextView countryText;

  protected PhoneActivity.PhoneViewModel mViewModel;

  protected String mTitle;

  /**
   * Stores the views that the subclass has already pulled from its mapped bindings array.
   * _localFieldCount tells ViewDataBinding how many observable slots to track.
   */
  protected PhoneLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Button loginButton, EditText phoneEdit, ImageView logoImage, LinearLayout loginLayout,
      FrameLayout toolbarContainer, EditText codeEdit, TextView titleText, TextView countryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.phoneEdit = phoneEdit;
    this.logoImage = logoImage;
    this.loginLayout = loginLayout;
    this.toolbarContainer = toolbarContainer;
    this.codeEdit = codeEdit;
    this.titleText = titleText;
    this.countryText = countryText;
  }

  public abstract void setViewModel(PhoneActivity.PhoneViewModel viewModel);

  public abstract void setTitle(String title);

}
