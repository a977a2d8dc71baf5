/*
 * Shows the shipment tracking for one order passed in through the intent. onCreate inflates the
 * layout, loadOrder reads the Order and binds it, and setupViews loads the product thumbnail,
 * wires the copy button and builds a refresh-only list whose request is made in onLoadMore. Each
 * LogisticsInquiries row holds its own nested list of Message entries, built in bindItem with a
 * second ListBuilder and the adapter from createMessageAdapter, which styles rows by position to
 * draw a timeline. order.isStart decides which tracking number is copied and which is queried.
 */
package com.pritera.android.microbusiness.ui.crm;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.LogisticsItemBinding;
import com.pritera.android.microbusiness.binding.OrderBaseBinding;
import com.pritera.android.microbusiness.binding.RecyclerBinding2;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.data.model.crm.LogisticsInquiries;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.SuccessCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.ImageUtils;
import com.pritera.android.microbusiness.util.MoneyFormatter;
import com.garvario.recyclerrefresh.ListBuilder;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

import java.util.ArrayList;

public class LogisticsInquiriesActivity extends StatusBarActivity implements ListContract.ItemBinder<LogisticsInquiries>,
        ListContract.LoadMoreListener {

    /**
     * Outer list of tracking results; pull-to-refresh is on and load-more is off, so each fetch
     * replaces the whole list.
     */
    private RefreshListBuilder<LogisticsInquiries> listHelper;
    /**
     * Helper for the nested message list of the row bound most recently; the message adapter reads
     * its list size to find the last entry.
     */
    private ListBuilder<LogisticsInquiries.Message> messageHelper;

    private OrderBaseBinding binding;

    private Order order;

    /**
     * finish() does not return from this method, so onCreate repeats the null check before
     * setupViews, which dereferences order.
     */
    private void loadOrder() {
        order = (Order) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        if (order == null) {
            Toast.makeText(this, "获取失败!", Toast.LENGTH_SHORT).show();
            finish();
        }
        binding.setOrder(order);
    }

    private void setupViews() {
        // Only the first product's thumbnail is loaded; a null or empty product list leaves the
        // image as laid out.
        if (order.products!=null && order.products.size()>0) {
            ImageUtils.loadCenterCropImage(binding.imageView, order.products.get(0).thumbImg);
        }
        binding.copyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the start or the end tracking number depending on isStart, with a
                // matching clipboard label; an empty number copies nothing.
                if (order.isStart) {
                    if (TextUtils.isEmpty(order.expressStart)) {
                        return;
                    }
                    MoneyFormatter.copyToClipboard(LogisticsInquiriesActivity.this, "起始单号", order.expressStart);
                } else {
                    if (TextUtils.isEmpty(order.expressEnd)) {
                        return;
                    }
                    MoneyFormatter.copyToClipboard(LogisticsInquiriesActivity.this, "终止单号", order.expressEnd);
                }
            }
        });
        // Paging is disabled because onLoadMore sends no page number, so the whole result comes
        // from one request.
        listHelper = RefreshListBuilder.create(this, this)
                .setupVertical(binding.refreshLayout, binding.recyclerView)
                .setRefreshLoadEnabled(true, false)
                .build();
        listHelper.refresh();
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.item_logistics_inquiries, null, false);
    }

    @Override
    public void bindItem(LogisticsInquiries item, ViewDataBinding binding, int position) {
        RecyclerBinding2 itemBinding = (RecyclerBinding2) binding;
        messageHelper = ListBuilder.create(createNoOpListener(), createMessageAdapter())
                .setVerticalRecycler(itemBinding.recyclerView)
                .build();
        messageHelper.setList(item.msg);
    }

    private ListContract.ItemBinder<LogisticsInquiries.Message> createMessageAdapter() {
        return new ListContract.ItemBinder<LogisticsInquiries.Message>() {

            @Override
            public int getItemType(int position) {
                return 0;
            }

            @Override
            public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
                return DataBindingUtil.inflate(getLayoutInflater(),
                        R.layout.item_list_logistics_inquiries, parent, false);
            }

            @Override
            public void bindItem(LogisticsInquiries.Message item, ViewDataBinding binding, final int position) {
                LogisticsItemBinding itemBinding = (LogisticsItemBinding) binding;
                itemBinding.setItem(item);
                // The newest entry is highlighted; the last one has no line below it.
                if (position == 0) {
                    itemBinding.view.setVisibility(View.VISIBLE);
                    itemBinding.line1.setVisibility(View.INVISIBLE);
                    itemBinding.line2.setVisibility(View.VISIBLE);
                    itemBinding.image.setImageResource(R.drawable.dot1);
                    itemBinding.time.setTextColor(ContextCompat.getColor(LogisticsInquiriesActivity.this, R.color.colorAccent));
                    itemBinding.status.setTextColor(ContextCompat.getColor(LogisticsInquiriesActivity.this, R.color.colorAccent));
                } else {
                    if (position == messageHelper.getList().size() - 1) {
                        itemBinding.view.setVisibility(View.GONE);
                        itemBinding.line1.setVisibility(View.VISIBLE);
                        itemBinding.line2.setVisibility(View.INVISIBLE);
                    } else {
                        itemBinding.view.setVisibility(View.VISIBLE);
                        itemBinding.line1.setVisibility(View.VISIBLE);
                        itemBinding.line2.setVisibility(View.VISIBLE);
                    }
                    itemBinding.image.setImageResource(R.drawable.dot2);
                    itemBinding.time.setTextColor(ContextCompat.getColor(LogisticsInquiriesActivity.this, R.color.gray_999999));
                    itemBinding.status.setTextColor(ContextCompat.getColor(LogisticsInquiriesActivity.this, R.color.gray_999999));
                }
            }

        };
    }

    /**
     * Supplies the LoadMoreListener argument that ListBuilder.create takes for the nested message
     * list.
     */
    private ListContract.LoadMoreListener createNoOpListener() {
        return new ListContract.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The messages come with their parent item; nothing to load here.
            }
        };
    }

    @Override
    public void onLoadMore() {
        mCompositeDisposable.add(
              RxUtils.subscribe(ApiServices.getMainService().getExpressMsg(order.isStart?order.expressStart:order.expressEnd,order.express),
                        new SuccessCallback<Response<ArrayList<LogisticsInquiries>>>() {
                    @Override
                    public void onNext(Response<ArrayList<LogisticsInquiries>> response) {
                        listHelper.setData(response.result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listHelper.stopRefreshing();
                    }

                    @Override
                    public void onSuccess(Response<ArrayList<LogisticsInquiries>> response) {
                        listHelper.stopRefreshing();
                        Toast.makeText(LogisticsInquiriesActivity.this, response.errorMsg, Toast.LENGTH_SHORT).show();
                    }
                })
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_logistics_inquiries);
        binding.setTitle("物流查询");
        loadOrder();
        if (order == null) {
            return;
        }
        setupViews();
    }
}
