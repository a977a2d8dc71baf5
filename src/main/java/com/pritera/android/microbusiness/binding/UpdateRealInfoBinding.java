/*
 * Declares the binding for the real-name information screen. It holds the three text inputs, the
 * submit button and the hint text as final fields, and keeps the user and activity variables that
 * the subclass's setters store and then read when it rebinds.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.ui.me.UpdateRealInfoActivity;

public abstract class UpdateRealInfoBinding extends ViewDataBinding {

    // variables
    protected User mUser;
    protected UpdateRealInfoActivity mActivity;

    // views
    public final EditText etIdCard;
    public final EditText etTrueName;
    public final EditText etWechat;
    public final Button btnSubmit;
    public final TextView tvHint;

    protected UpdateRealInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root_, int localFieldCount
        , EditText etIdCard
        , EditText etTrueName
        , EditText etWechat
        , Button btnSubmit
        , TextView tvHint
        ) {
        super(bindingComponent, root_, localFieldCount);
        this.etIdCard = etIdCard;
        this.etTrueName = etTrueName;
        this.etWechat = etWechat;
        this.btnSubmit = btnSubmit;
        this.tvHint = tvHint;
    }
    /**
     * The implementation in this package stores the user and requests a rebind; it does not
     * observe the user for later changes.
     */
    public abstract void setUser(User User);
    public abstract void setActivity(UpdateRealInfoActivity Activity);
}
