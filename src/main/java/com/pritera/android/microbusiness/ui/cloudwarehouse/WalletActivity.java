/*
 * Wallet screen. It binds the result of memberWallet and has buttons for recharge, details and
 * refund. The wallet is loaded in onResume, so it loads on first display and again every time the
 * user comes back, for example from RechargeActivity. The refund button opens a non-cancelable
 * dialog whose only button, btn_ok, closes it.
 */
package com.pritera.android.microbusiness.ui.cloudwarehouse;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.WalletBinding2;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.Wallet;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.NextCallback;

public class WalletActivity extends QmuiBaseActivity {
    private WalletBinding2 binding;
    /**
     * Kept as a field so the ok listener can dismiss it. Each call to showRefundDialog replaces it
     * with a new dialog.
     */
    private AlertDialog refundDialog;

    private void showRefundDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_balance_refund, null, false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.NoBackGroundDialog);
        builder.setView(dialogView);
        builder.setCancelable(false);
        // builder.show creates and shows the dialog in one step, so the button listener is
        // attached after the dialog is already on screen.
        refundDialog = builder.show();
        Button btn_ok = (Button) dialogView.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refundDialog.dismiss();
            }
        });
    }

    public void loadWallet() {
        // Each call adds a new subscription to mCompositeDisposable. Only onNext is handled here,
        // and it binds the result as it arrives.
        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getMainService().memberWallet(), new NextCallback<Response<Wallet>>() {
            @Override
            public void onNext(Response<Wallet> data) {
                binding.setWallet(data.result);
            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet);
        binding.setHandler(new WalletHandler());
    }

    public class WalletHandler {
        public void onRechargeClick(View v) {
            startActivity(RechargeActivity.class);
        }

        public void onDetailsClick(View v) {
            startActivity(WalletDetailsActivity.class);
        }


        public void onRefundClick(View v) {
            showRefundDialog();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on the first start, so onCreate needs no load of its own.
        loadWallet();
    }
}
