/*
 * Shows the signed-in credit mall user's page: their credit balance, profile, and shortcuts to
 * addresses, the about screen and five filtered order lists. onCreate takes the cached user from
 * ShopCartHelperFactory. With none it only shows a re-login toast; otherwise loadUser asks the
 * server for a fresh copy. A fresh copy is saved to the store and read back before refreshView
 * draws it, and on a request error the cached user is drawn instead. The activity also listens to
 * its scroll view to switch the title bar background.
 */
package com.pritera.android.microbusiness.ui.creditmall;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.api.ApiClient;
import com.pritera.android.microbusiness.api.RequestResult;
import com.pritera.android.microbusiness.databinding.CreditUserBinding;
import com.pritera.android.microbusiness.callback.ApiSubscriber;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.model.creditmall.CreditUser;
import com.pritera.android.microbusiness.model.daohelper.ShopCartHelperFactory;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.pritera.android.microbusiness.ui.me.AddrActivity;
import com.pritera.android.microbusiness.view.MyScrollView;

/**
 * 积分商城用户的主界面
 */
public class CreditUserActivity extends BaseActivity implements MyScrollView.ScrollListener{

    CreditUserBinding binding;
    /**
     * loadUser is only started when this is non-null.
     */
    CreditUser user;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_credit_user);
        binding.setHandler(this);
        binding.scrollView.setOnScrollListener(this);
        user = ShopCartHelperFactory.getInstance().getUser();
        if (user == null) {
            ToastUtils.show(CreditUserActivity.this, "请重新登陆");
        } else {
            loadUser();
        }
    }

    private void loadUser() {
        subscriptions.add(ApiClient.subscribe(ApiClient.getService().userRefresh(),
                new ApiSubscriber<RequestResult<CreditUser>>() {
                    @Override
                    public void onNext(RequestResult<CreditUser> result) {
                        // The saved user is read back rather than taken from result.data, so the
                        // page shows what the store now holds.
                        ShopCartHelperFactory.getInstance().saveUser(result.data);
                        user = ShopCartHelperFactory.getInstance().getUser();
                        refreshView();
                    }

                    @Override
                    public void onError(Throwable error) {
                        refreshView();
                    }
                }));
    }

    public void refreshView() {
        binding.setUser(user);
        String str = "当前您还剩" + user.totalCredit + "V币";
        // The span covers just the number: with totalCredit 120, start is 5, the length of the
        // five-character prefix, and end is 5 + 3 = 8.
        int start = "当前您还剩".length();
        int end = ("" + user.totalCredit).length() + start;
        Spannable spannable = new SpannableString(str);
        spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.goods_exchange)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.creditText.setText(spannable);
    }

    @Override
    public void onScrolled(int scrollY) {
        Log.i("123", "" + scrollY);
        // The bar stays transparent until the view has scrolled past 80 and then turns white; at
        // exactly 80 it is still transparent.
        if (scrollY <= 80) {
            binding.titleBar.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else {
            binding.titleBar.setBackgroundColor(getResources().getColor(R.color.white));
        }
    }

    public void onClickAddress(View v) {
        openActivity(AddrActivity.class);
    }

    public void aboutCreditMall(View v) {
        Intent intent = new Intent(this, AboutMallActivity.class);
        startActivity(intent);
    }

    public void allGoodsOrders(View v) {
        Intent intent = new Intent(this, GoodsOrdersListActivity.class);
        // Each order list handler opens GoodsOrdersListActivity at its own EXTRA_KEY_POSITION: 0
        // here, then 1 to 4 for waitToExchange, waitToExpress, waitToRecevie and recevied.
        intent.putExtra("EXTRA_KEY_POSITION", 0);
        startActivity(intent);
    }


    public void waitToExchange(View v) {
        Intent intent = new Intent(this, GoodsOrdersListActivity.class);
        intent.putExtra("EXTRA_KEY_POSITION", 1);
        startActivity(intent);
    }

    public void waitToExpress(View v) {
        Intent intent = new Intent(this, GoodsOrdersListActivity.class);
        intent.putExtra("EXTRA_KEY_POSITION", 2);
        startActivity(intent);
    }

    public void waitToRecevie(View v) {
        Intent intent = new Intent(this, GoodsOrdersListActivity.class);
        intent.putExtra("EXTRA_KEY_POSITION", 3);
        startActivity(intent);
    }

    public void recevied(View v) {
        Intent intent = new Intent(this, GoodsOrdersListActivity.class);
        intent.putExtra("EXTRA_KEY_POSITION", 4);
        startActivity(intent);
    }
}
