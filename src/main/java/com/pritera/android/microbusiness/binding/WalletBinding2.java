/*
 * Abstract base for wallet bindings. It holds the wallet model and click handler in protected
 * fields, which subclass setters assign and executeBindings reads. It holds no views, so a
 * concrete subclass captures its own.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.android.microbusiness.data.model.cloudwarehouse.Wallet;
import com.pritera.android.microbusiness.ui.cloudwarehouse.WalletActivity;

public abstract class WalletBinding2 extends ViewDataBinding {

    protected WalletBinding2(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    protected Wallet wallet;

    public abstract void setWallet(Wallet Wallet);

    protected WalletActivity.WalletHandler handler;

    public abstract void setHandler(WalletActivity.WalletHandler WalletHandler);
}
