/*
 * Lists the user's orders for one status as a paged, refreshable list driven by ListPresenter2,
 * with this activity as its callback. EXTRA_KEY_POSITION picks an index into statusCodes, and that
 * code is both sent with each page request and turned into the empty view's message. Each row
 * shows its order with the goods inflated inline; tapping the row opens GoodsOrderDetailActivity,
 * and its action button opens either the add-comment or the comment-list screen.
 */
package com.pritera.android.microbusiness.ui.creditmall;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.api.ApiClient;
import com.pritera.android.microbusiness.api.RequestResult;
import com.pritera.android.microbusiness.callback.ApiSubscriber;
import com.pritera.android.microbusiness.databinding.ActivityGoodsOrderViewpagerBinding;
import com.pritera.android.microbusiness.databinding.EmptyViewBinding;
import com.pritera.android.microbusiness.databinding.ItemGoodsOrderDetailsBinding;
import com.pritera.android.microbusiness.databinding.ItemGoodsOrderStatusBinding;
import com.pritera.android.microbusiness.model.creditmall.Order;
import com.pritera.android.microbusiness.model.creditmall.OrderStatusList;
import com.pritera.android.microbusiness.presenter.ListPresenter2;
import com.pritera.android.microbusiness.presenter.ListViewCallback;
import com.pritera.android.microbusiness.ui.BaseActivity;

import java.util.List;

import rx.Subscription;

public class GoodsOrdersListActivity extends BaseActivity implements ListViewCallback<Order> {
    ActivityGoodsOrderViewpagerBinding binding;
    int[]                        statusCodes;
    /**
     * Read from EXTRA_KEY_POSITION, default 0; it must lie in 0 to 3 or every statusCodes lookup
     * throws.
     */
    int                          statusIndex;
    ListPresenter2<Order> listPresenter;

    public GoodsOrdersListActivity() {
        // The same codes, by tab position, as GoodsOrderViewPagerActivity's pages.
        statusCodes = new int[]{-1, 1, 3, 4};
    }

    /**
     * Clears the container first so binding a row again doesn't stack goods from an earlier bind.
     */
    private void renderOrderItems(LinearLayout itemsLayout, Order order, List<Order.Order1sBean> order1s, int orderFrom) {
        itemsLayout.removeAllViews();
        int totalQuantity = 0;
        for (int i = 0; i < order1s.size(); i++) {
            ItemGoodsOrderDetailsBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_goods_order_details, null, false);
            Order.Order1sBean item = order1s.get(i);
            binding.setItem(item);
            binding.setOrderFrom(orderFrom);
            itemsLayout.addView(binding.getRoot());

            totalQuantity = totalQuantity + item.purchaseQuantity;
        }
    }

    /**
     * Maps 1, 3, 4 and 5 to string resources; 2, 6 and any other code, -1 included, reach the
     * final return.
     */
    private String statusText(int status) {
        switch (status) {
            case 1:
                return getString(R.string.goods_orders_exchange_or_pay);

            case 2:
                break;
            case 3:
                return getString(R.string.goods_orders_wait_to_express);

            case 4:
                return getString(R.string.goods_orders_wait_to_receive);

            case 5:
                return getString(R.string.goods_orders_received);

            case 6:
                break;
        }
        return "";
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding onCreateViewHolder(ViewGroup parent, int viewType) {

        // Given the parent without attaching, so the parent's layout params apply while the list
        // adds the view itself.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_goods_order_status, parent, false);
    }

    /**
     * Fetches one page for the current status, sending the code as text with the presenter's page
     * and page size; success hands the page's datas to the presenter and failure calls
     * onLoadFailed.
     */
    @Override
    public void loadOrderStatusList() {

        Subscription s = ApiClient.request(this,
                ApiClient.getMallApi().orderStatusList(statusCodes[statusIndex] + "", listPresenter.getPage(), listPresenter.getPageSize()),
                new ApiSubscriber<RequestResult<OrderStatusList>>() {
                    @Override
                    public void onSuccess(RequestResult<OrderStatusList> listRequestResult) {
                        listPresenter.setItems(listRequestResult.data.datas);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        listPresenter.onLoadFailed();
                    }
                });
        subscriptions.add(s);
    }

    @Override
    public void bindViewHolder(final Order order, ViewDataBinding holder, int index) {

        final ItemGoodsOrderStatusBinding binding = (ItemGoodsOrderStatusBinding) holder;
        binding.setOrder(order);
        renderOrderItems(binding.itemsLayout, order, order.order1s, order.orderFrom);

        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GoodsOrdersListActivity.this, GoodsOrderDetailActivity.class);
                intent.putExtra("EXTRA_KEY_OBJECT", order);
                startActivity(intent);
            }
        });

        binding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status 5 with ifEvaluate 0 opens AddOrderCommentsActivity; any other state,
                // including orders not yet at status 5, opens UserOrderCommentsActvity, both with
                // the order id.
                if (order.orderStatus == 5 && order.ifEvaluate == 0) {
                    // Add comments
                    Intent i = new Intent(GoodsOrdersListActivity.this, AddOrderCommentsActivity.class);
                    i.putExtra("EXTRA_KEY_ID", order.orderId);
                    startActivity(i);
                } else {
                    Intent i = new Intent(GoodsOrdersListActivity.this, UserOrderCommentsActvity.class);
                    i.putExtra("EXTRA_KEY_ID", order.orderId);
                    startActivity(i);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_order_viewpager);


        // Position 2 is what GoodsOrderCommitActivity sends after a submit that did not return
        // exactly one order.
        statusIndex = getIntent().getIntExtra("EXTRA_KEY_POSITION", 0);

        final EmptyViewBinding emptyBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_empty, null, false);
        emptyBinding.setMessage("" + statusText(statusCodes[statusIndex]) + "");
        // Added to the container before the presenter is built so it can be handed over as the
        // empty view.
        binding.container.addView(emptyBinding.getRoot());

        // Must be built before loadOrderStatusList, which reads its page and page size.
        listPresenter = ListPresenter2.create(this, this)
                .setRefreshLayout(binding.refreshLayout)
                .setEmptyView(emptyBinding.getRoot())
                .build();

        loadOrderStatusList();


    }
}
