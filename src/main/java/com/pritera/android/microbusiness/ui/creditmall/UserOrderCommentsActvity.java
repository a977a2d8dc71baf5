/*
 * Loads and shows the reviews for one order. loadOrderComments takes the order id from the
 * Intent's EXTRA_KEY_ID extra, calls commentsOrderDetail and binds the returned OrderCommentData
 * to the layout.
 */
package com.pritera.android.microbusiness.ui.creditmall;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.api.ApiClient;
import com.pritera.android.microbusiness.api.RequestResult;
import com.pritera.android.microbusiness.callback.ResultCallback;
import com.pritera.android.microbusiness.databinding.UserOrderCommentsBinding;
import com.pritera.android.microbusiness.model.creditmall.OrderCommentData;
import com.pritera.android.microbusiness.ui.BaseActivity;

//用户订单评论页
public class UserOrderCommentsActvity extends BaseActivity {
    private UserOrderCommentsBinding binding;
    String orderId;

    private void loadOrderComments() {
        // The id is read here rather than in onCreate. A missing extra gives null, which is passed
        // to the request unchanged.
        orderId = getIntent().getStringExtra("EXTRA_KEY_ID");

        subscriptions.add(ApiClient.request(this, ApiClient.getService().commentsOrderDetail(orderId), new ResultCallback<RequestResult<OrderCommentData>>() {
            @Override
            public void onSuccess(RequestResult<OrderCommentData> result) {
                // The response data goes straight to the binding, whose layout expressions display
                // it.
                binding.setData(result.data);
            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_order_comments);
        binding.setTitle("晒单评价");

        loadOrderComments();
    }
}
