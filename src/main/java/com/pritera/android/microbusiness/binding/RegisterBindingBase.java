/*
 * Holds the registration screen's views as public fields: the phone, code, password and invite
 * inputs, the send-code and register buttons, the avatar image, gender radio controls and
 * agreement text. It also declares the two bound variables, a view model and the registering
 * activity, with abstract setters for each. The constructor only stores the views it is given
 * after passing the root and local field count to ViewDataBinding. All view lookup and binding
 * logic is left to a concrete subclass.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pritera.android.microbusiness.ui.login.RegisterActivity;

public abstract class RegisterBindingBase extends ViewDataBinding {
    public final Button registerButton;
    public final Button sendCodeButton;
    public final EditText phoneEdit;
    public final EditText codeEdit;
    public final EditText passwordEdit;
    public final EditText inviteEdit;
    public final ImageView avatarImage;
    public final RadioButton radioMale;
    public final RadioGroup radioGroup;
    public final TextView agreementText;
    public final RadioButton radioFemale;
    // variables
    protected RegisterActivity.RegisterViewModel handler;
    protected RegisterActivity activity;

    protected RegisterBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button registerButton, Button sendCodeButton, EditText phoneEdit, EditText codeEdit,
             EditText passwordEdit, EditText inviteEdit, ImageView avatarImage, RadioButton radioMale,
             RadioGroup radioGroup, TextView agreementText, RadioButton radioFemale
        ) {
        // The local field count is passed through unchanged and tells ViewDataBinding how many
        // observable fields the subclass will track.
        super(bindingComponent, root, localFieldCount);
        this.registerButton = registerButton;
        this.sendCodeButton = sendCodeButton;
        this.phoneEdit = phoneEdit;
        this.codeEdit = codeEdit;
        this.passwordEdit = passwordEdit;
        this.inviteEdit = inviteEdit;
        this.avatarImage = avatarImage;
        this.radioMale = radioMale;
        this.radioGroup = radioGroup;
        this.agreementText = agreementText;
        this.radioFemale = radioFemale;
    }
    public abstract void setViewModel(RegisterActivity.RegisterViewModel ViewModel);
    public abstract void setActivity(RegisterActivity Activity);
}
