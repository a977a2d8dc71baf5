/*
 * Lists the products of one order so each can be reviewed, and uses a footer to let the user rate
 * the order itself on three scores. onCreate builds a ListPresenter2 over binding.listView with
 * pulling disabled and the footer attached, then calls loadData. loadData reads the order id from
 * EXTRA_KEY_ID and fills the list from commentsGoodsList. ListPresenter2 calls back into
 * getItemType, createViewHolder and bindViewHolder for the rows, which all use a single row type.
 * Each row's button opens either the new-comment screen or the user's existing comment, depending
 * on the product's isEvaluate flag.
 */
package com.pritera.android.microbusiness.ui.creditmall;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.api.ApiClient;
import com.pritera.android.microbusiness.api.RequestListResult;
import com.pritera.android.microbusiness.api.RequestResult;
import com.pritera.android.microbusiness.databinding.AddOrderCommentsBinding;
import com.pritera.android.microbusiness.databinding.CommentsFooterBinding;
import com.pritera.android.microbusiness.databinding.CommentsGoodsItemBinding;
import com.pritera.android.microbusiness.callback.ApiSubscriber;
import com.pritera.android.microbusiness.callback.ResultCallback;
import com.pritera.android.microbusiness.model.creditmall.AddCommentsGoods;
import com.pritera.android.microbusiness.presenter.ListPresenter2;
import com.pritera.android.microbusiness.presenter.ListViewCallback;
import com.pritera.android.microbusiness.ui.BaseActivity;

/**
 * 填写订单的评论
 */
public class AddOrderCommentsActivity extends BaseActivity implements ListViewCallback<AddCommentsGoods> {

    private AddOrderCommentsBinding binding;
    private CommentsFooterBinding footerBinding;
    /**
     * Set by loadData and reused by addOrderComments, so the order rating is sent for the same
     * order whose products are listed.
     */
    String orderId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_order_comments);
        binding.setTitle("晒单评价");
        // The footer is inflated without a parent because its root is handed to ListPresenter2 as
        // the list footer; its handler is this activity, so the footer can call addOrderComments.
        footerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.listfooter_comments_goods, null, false);
        footerBinding.setHandler(this);
        listPresenter = ListPresenter2.with(this, this)
                .setListView(binding.listView)
                .setPullEnabled(false, false)
                .setFooter(footerBinding.getRoot())
                .build();
        // Called only after listPresenter is built, since the response handler writes into it.
        loadData();
    }

    ListPresenter2 listPresenter;

    @Override
    public void loadData() {
        orderId = getIntent().getStringExtra("EXTRA_KEY_ID");
        subscriptions.add(ApiClient.subscribe(this,
                ApiClient.getService().commentsGoodsList(orderId),
                new ApiSubscriber<RequestListResult<AddCommentsGoods>>() {
                    @Override
                    public void onNext(RequestListResult<AddCommentsGoods> result) {
                        listPresenter.setData(result.data);
                    }
                    @Override
                    public void onError(Throwable error) { }
                }));
    }

    @Override
    public int getItemType(int position) {
        // Every row uses the same layout, type 0.
        return 0;
    }

    @Override
    public ViewDataBinding createViewHolder(ViewGroup parent, int viewType) {
        // The item is not attached to its parent when it is inflated, just as the mall category
        // list does not attach its items.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_comments_goods, parent, false);
    }

    @Override
    public void bindViewHolder(final AddCommentsGoods goods, ViewDataBinding viewDataBinding, int position) {
        CommentsGoodsItemBinding binding = (CommentsGoodsItemBinding)viewDataBinding;
        binding.setPosition(0);
        binding.setGoods(goods);
        binding.commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An isEvaluate of 0 opens AddGoodsCommentsActivity to write a comment, and any
                // other value opens UserGoodsCommentsActvity. Both receive the product under
                // EXTRA_KEY_OBJECT, which AddGoodsCommentsActivity requires.
                if (goods.isEvaluate == 0) {
                    Intent intent = new Intent(AddOrderCommentsActivity.this, AddGoodsCommentsActivity.class);
                    intent.putExtra("EXTRA_KEY_OBJECT", goods);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(AddOrderCommentsActivity.this, UserGoodsCommentsActvity.class);
                    intent.putExtra("EXTRA_KEY_OBJECT", goods);
                    startActivity(intent);
                }
            }
        });
    }

    public void addOrderComments(View v) {
        // The three footer ratings are sent as whole star counts together with orderId, which
        // loadData must have set first.
        int timeStars = footerBinding.timeRating.getRating();
        int attitudeStars = footerBinding.attitudeRating.getRating();
        int handlerStars = footerBinding.handleRating.getRating();
        subscriptions.add(ApiClient.subscribe(this,
                ApiClient.getService().ordercommentadd(orderId, timeStars, attitudeStars, handlerStars),
                new ResultCallback<RequestResult<Object>>() {
                    @Override
                    public void onResult(RequestResult<Object> result) {

                    }
                }));

    }
}
