/*
 * Abstract binding for the add-address screen. It keeps final references to the confirm and delete
 * buttons, the name and phone texts and the address layout. It also holds three protected
 * variables: the form listener, the address string and the activity, which concrete subclasses
 * store through the abstract setters.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.ui.me.address.AddAddrActivity;

public abstract class AddAddrBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final TextView nameText;
    public final TextView phoneText;
    protected AddAddrActivity.AddressForm addrListener;
    public final RelativeLayout addrLayout;
    protected String addr;
    protected AddAddrActivity addrActivity;
    public final ImageButton deleteButton;

    /**
     * Receives the views already located in the inflated layout and keeps them as final fields.
     * `localFieldCount` is handed to the base class as the number of observable fields a subclass
     * tracks.
     */
    protected AddAddrBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                             Button confirmButton, TextView nameText, TextView phoneText, RelativeLayout addrLayout,
                             ImageButton deleteButton) {
        super(bindingComponent, root, localFieldCount);
        this.confirmButton = confirmButton;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.addrLayout = addrLayout;
        this.deleteButton = deleteButton;
    }

    public abstract void setAddrListener(AddAddrActivity.AddressForm addressListener);

    public abstract void setAddrActivity(AddAddrActivity Activity);

    public abstract void setAddr(String addr);

}
