/*
 * Loads and shows the review a user left for one product of an order. onCreate takes an
 * AddCommentsGoods from the Intent. loadGoodsComments then asks commentsGoodsDetail for that
 * product and order and binds the returned GoodsCommentData to the layout.
 */
package com.pritera.android.microbusiness.ui.creditmall;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.api.ApiClient;
import com.pritera.android.microbusiness.api.RequestResult;
import com.pritera.android.microbusiness.callback.ResultCallback;
import com.pritera.android.microbusiness.databinding.UserGoodsCommentsBinding;
import com.pritera.android.microbusiness.model.creditmall.AddCommentsGoods;
import com.pritera.android.microbusiness.model.creditmall.GoodsCommentData;
import com.pritera.android.microbusiness.ui.BaseActivity;

//用户商品评论页
public class UserGoodsCommentsActvity extends BaseActivity {
    private UserGoodsCommentsBinding binding;
    AddCommentsGoods goodsComment;

    private void loadGoodsComments() {
        // Both ids come from goodsComment, so it must be set in onCreate first. A missing extra
        // leaves it null, and this line then throws NullPointerException.
        subscriptions.add(ApiClient.request(this, ApiClient.getService().commentsGoodsDetail(goodsComment.product.imProductId, goodsComment.order1Id),
                new ResultCallback<RequestResult<GoodsCommentData>>() {
                    @Override
                    public void onSuccess(RequestResult<GoodsCommentData> result) {
                        // Handing result.data to the binding lets the layout expressions fill in
                        // the review.
                        binding.setData(result.data);
                    }
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_goods_comments);
        // Must run before loadGoodsComments, which reads the product and order ids from this
        // object.
        goodsComment = (AddCommentsGoods) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        binding.setTitle("晒单评价");
        loadGoodsComments();
    }
}
