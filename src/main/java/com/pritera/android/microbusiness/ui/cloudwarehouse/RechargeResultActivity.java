/*
 * Shows the outcome of a recharge: the "EXTRA_KEY_BOOLEAN" extra for success and the amount text
 * RechargeActivity saved under "EXTRA_KEY_RECHARGE". Its buttons close the screen or open
 * WalletActivity.
 */
package com.pritera.android.microbusiness.ui.cloudwarehouse;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.RechargeResultBinding;
import com.pritera.android.microbusiness.util.PreferenceUtils;

public class RechargeResultActivity extends QmuiBaseActivity {
    private RechargeResultBinding binding;
    private boolean isSuccess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recharge_result);
        binding.setPresenter(new ResultHandler());
        // If the extra is missing, the result is treated as a failure.
        isSuccess = getIntent().getBooleanExtra("EXTRA_KEY_BOOLEAN", false);
        // Read from preferences rather than the intent, so the last amount saved by
        // RechargeActivity is shown.
        String amount = PreferenceUtils.getString(this, "EXTRA_KEY_RECHARGE");
        binding.setSuccess(isSuccess);
        binding.setAmount(amount);
    }

    public class ResultHandler {
        public void onCloseClick(View v) {
            finish();
        }


        public void onWalletClick(View v) {
            startActivity(WalletActivity.class);
        }
    }
}
