/*
 * Shows the outcome of an exchange, passed in as a RequestResult under EXTRA_KEY_OBJECT, and
 * offers two ways back. When the result code is 0, ActivityStack is asked to pop back to
 * GoodsOrderDetailActivity while this screen opens.
 */
package com.pritera.android.microbusiness.ui.creditmall;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.api.RequestResult;
import com.pritera.android.microbusiness.databinding.DealTipBinding;
import com.pritera.android.microbusiness.ui.ActivityStack;
import com.pritera.android.microbusiness.ui.BaseActivity;

/**
 * 交易结果提示界面
 */

public class DealTipActivity extends BaseActivity {

    DealTipBinding binding;
    RequestResult<Object> result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_deal_tip);
        binding.setHandler(this);
        result = (RequestResult<Object>)getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        binding.setResult(result);
        if (result.code == 0)
            ActivityStack.getInstance().popTo(GoodsOrderDetailActivity.class);

    }

    /**
     * Each back handler opens its target and then finishes this screen, so this screen is not left
     * on the stack.
     */
    public void backToMainActivity(View v) {
        openActivity(CreditMallActivity.class);
        finish();
    }

    public void backToOrderListActivity(View v) {
        openActivity(GoodsOrdersListActivity.class);
        finish();
    }
}
