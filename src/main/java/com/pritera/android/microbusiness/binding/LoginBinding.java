/*
 * Abstract binding for the login screen. It exposes the screen's inputs, buttons, role radio group
 * and images as final fields, and holds one protected view-model listener that subclasses set
 * through `setListener`.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pritera.android.microbusiness.ui.login.LoginActivity;

public abstract class LoginBinding extends ViewDataBinding {
    public final Button loginButton;
    public final EditText phoneInput;
    public final Button registerButton;
    public final RadioButton rememberRadio;
    /**
     * Not assigned here; only a subclass's `setListener` can set it.
     */
    protected LoginActivity.LoginViewModel listener;
    public final FrameLayout passwordLayout;
    public final ImageView logoImage;
    public final ImageView bannerImage;
    public final LinearLayout formLayout;
    public final RadioButton roleRadioTwo;
    public final TextView agreementText;
    public final RadioGroup roleGroup;
    public final EditText passwordInput;
    public final TextView forgotText;
    public final RadioButton roleRadioOne;

    /**
     * Takes the views in a different order from the field declarations. Swapping two arguments of
     * the same type, such as the two EditTexts or the three RadioButtons, would still compile but
     * wire the wrong views.
     */
    protected LoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                           Button loginButton,Button registerButton, ImageView logoImage,ImageView bannerImage, LinearLayout formLayout,
                           FrameLayout passwordLayout
            , RadioButton rememberRadio, TextView forgotText, EditText phoneInput
            , EditText passwordInput, RadioGroup roleGroup, RadioButton roleRadioOne
            , RadioButton roleRadioTwo, TextView agreementText) {
        // `localFieldCount` tells the base class how many observable fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.loginButton = loginButton;
        this.registerButton = registerButton;
        this.logoImage = logoImage;
        this.bannerImage=bannerImage;
        this.formLayout=formLayout;
        this.passwordLayout = passwordLayout;
        this.rememberRadio = rememberRadio;
        this.forgotText = forgotText;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
        this.roleGroup = roleGroup;
        this.roleRadioOne = roleRadioOne;
        this.roleRadioTwo = roleRadioTwo;
        this.agreementText = agreementText;

    }

    public abstract void setListener(LoginActivity.LoginViewModel listener);

}
