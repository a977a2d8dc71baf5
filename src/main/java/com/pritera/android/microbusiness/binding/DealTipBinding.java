/*
 * Declares the deal-tip binding contract: the message text view plus protected Response and
 * activity fields. These are filled by setResponse and setActivity, and the subclass reads them
 * during its rebind.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.ui.vb.DealTipActivity;

public abstract class DealTipBinding extends ViewDataBinding {
    /**
     * Supplies the error message and error code the subclass shows; it may stay null.
     */
    protected Response mResponse;
    /**
     * Target for the two navigation buttons' click listeners.
     */
    protected DealTipActivity mDealTipActivity;
    public final TextView messageText;

    protected DealTipBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.messageText = messageText;
    }

    public abstract void setResponse(Response response);

    public abstract void setActivity(DealTipActivity dealTipActivity);
}
