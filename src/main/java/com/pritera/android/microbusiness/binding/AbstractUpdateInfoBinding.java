/*
 * Base binding for the screen that edits a user's name, phone and gender. It holds the edit
 * fields, the radio group and its two buttons, and the layout that wraps the gender choice. Three
 * abstract setters take the presenter, the activity and a title, and the protected fields exist so
 * that an implementing subclass can keep those values.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.pritera.android.microbusiness.ui.me.UpdateBaseInfoActivity;

public abstract class AbstractUpdateInfoBinding extends ViewDataBinding {

    public final EditText nameEdit;

    public final EditText phoneEdit;

    public final RadioButton radioFemale;

    public final RadioButton radioMale;

    /**
     * These start null and hold only what a subclass stores from the abstract setters below.
     */
    protected UpdateBaseInfoActivity.BaseInfoViewModel mPresenter;
    protected UpdateBaseInfoActivity mActivity;
    protected String mTitle;

    public final RadioGroup genderGroup;

    public final RelativeLayout sexLayout;

    /**
     * Assigns the six views directly. The presenter, activity and title fields stay null until the
     * setters are called.
     */
    protected AbstractUpdateInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount, EditText nameEdit, EditText phoneEdit, RadioButton radioFemale, RadioButton radioMale, RadioGroup genderGroup, RelativeLayout sexLayout) {
        super(bindingComponent, root, localFieldCount);
        this.nameEdit = nameEdit;
        this.phoneEdit = phoneEdit;
        this.radioFemale = radioFemale;
        this.radioMale = radioMale;
        this.genderGroup = genderGroup;
        this.sexLayout = sexLayout;
    }

    public abstract void setPresenter(UpdateBaseInfoActivity.BaseInfoViewModel Presenter);

    public abstract void setActivity(UpdateBaseInfoActivity Activity);

    public abstract void setTitle(String Title);

}
