/*
 * Base screen for showing one order as a list: the header holds the address, status and
 * countdowns, the rows are the ordered products, and the footer comes from the subclass. onCreate
 * builds the header, the empty view and the subclass footer, hands them to a ListPresenter and
 * asks it for a page reset. onReset then fetches the order using the id from the launching Intent
 * and the subclass's getOrderType(). On a reply, bindOrder stores the order, fills the header,
 * starts at most one countdown timer, wires footer clicks, calls the subclass's fillOrder and
 * loads the product rows. One CountDownTimer field serves both countdown kinds and is cancelled on
 * every rebind and in onDestroy.
 */
package com.pritera.android.microbusiness.ui.order;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.OrderDetailBinding6;
import com.pritera.android.microbusiness.binding.OrderListBinding;
import com.pritera.android.microbusiness.binding.ProductSummaryBaseBinding;
import com.pritera.android.microbusiness.binding.TitleImageBinding;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.data.model.Product;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.CloudWarehouseAddress;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.presenter.ListItemView;
import com.pritera.android.microbusiness.presenter.ListPresenter;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.subscribers.SuccessCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.ui.crm.LogisticsInquiriesActivity;
import com.pritera.android.microbusiness.util.DateUtils;
import com.pritera.android.microbusiness.util.MoneyFormatter;

import java.util.List;

/**
 * Implements ListItemView<Product> so the presenter can ask this activity for each row's type,
 * view and binding; every row has type 0.
 */
public abstract class OrderDetailBaseActivity extends StatusBarActivity implements ListItemView<Product> {
    public abstract int getOrderType();

    public OrderListBinding binding;
    public OrderDetailBinding6 headerBinding;
    public ListPresenter<Product> productPresenter;
    public String orderId;
    /**
     * Last loaded order; it stays null until the first successful load, and onReset's error path
     * uses that to tell a first failure from a failed refresh.
     */
    public Order order;
    private View footerView;
    /**
     * Shared by both countdowns. A start method only creates a timer while this is null, so it
     * must be cancelled and nulled first, as bindOrder does.
     */
    private CountDownTimer countDownTimer;
    private TitleImageBinding emptyBinding;
    /**
     * Id of the default cloud warehouse once loadCloudWarehouse has replied; it stays -1 until
     * then, including for orders that carry their own address.
     */
    protected int cloudWarehouseId = -1;

    public abstract void fillOrder(Order order);

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding createViewBinding(ViewGroup viewGroup, int itemViewType) {
        // Inflated against the parent for layout params but not attached to it, as list adapters
        // require.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_product_order_detail, viewGroup, false);
    }

    @Override
    public void bindItem(Product entity, ViewDataBinding viewBinding, int position) {
        ((ProductSummaryBaseBinding)viewBinding).setProduct(entity);
    }

    @Override
    public void onReset() {
        // Hidden but still laid out while loading; every callback that has an order to show makes
        // the list visible again.
        this.binding.listView.setVisibility(View.INVISIBLE);
        mCompositeDisposable.add(RxUtils.subscribeWithContextSubscriber(this, ApiServices.getMainService()
                .orderDetail(this.orderId, getOrderType()), new SuccessCallback<Response<Order>>() {

            @Override
            public void onError(Throwable e) {
                // If no order has loaded yet, clear the rows and turn the empty view into a
                // network-error button that retries on tap; after an earlier load, the old content
                // simply reappears.
                if (OrderDetailBaseActivity.this.order == null) {
                    OrderDetailBaseActivity.this.productPresenter.setItems(null);
                    OrderDetailBaseActivity.this.emptyBinding.imageView.setImageResource(R.drawable.ic_net_error);
                    OrderDetailBaseActivity.this.emptyBinding.setText("点我刷新");
                    OrderDetailBaseActivity.this.emptyBinding.getRoot().setOnClickListener(this::retryLoad);
                } else {
                    OrderDetailBaseActivity.this.binding.listView.setVisibility(View.VISIBLE);
                }
            }

            private void retryLoad(View v) {
                OrderDetailBaseActivity.this.emptyBinding.getRoot().setVisibility(View.GONE);
                // Asks the presenter for another reset, the same call onCreate uses to start the
                // first load.
                OrderDetailBaseActivity.this.productPresenter.notifyPageReset();
            }

            @Override
            public void onSuccess(Response<Order> response) {
                OrderDetailBaseActivity.this.productPresenter.setItems(null);
                OrderDetailBaseActivity.this.emptyBinding.imageView.setImageResource(R.drawable.img_placeholder_plane);
                OrderDetailBaseActivity.this.emptyBinding.setText("暂时没有找到相关订单");
            }

            @Override
            public void onNext(Response<Order> response) {
                OrderDetailBaseActivity.this.binding.listView.setVisibility(View.VISIBLE);
                // response.result must be non-null here, since bindOrder reads its fields at once.
                OrderDetailBaseActivity.this.bindOrder(response.result);
            }
        }));
    }

    private void bindOrder(Order order) {
        // Stored first because setupClickListeners and the OrderActions handlers read this field.
        OrderDetailBaseActivity.this.order = order;
        // The header shows either the order's own address or, when it has none, the default cloud
        // warehouse fetched separately; each branch clears the other binding so that only one
        // address is shown.
        if (order.hasAddress()) {
            headerBinding.setAddress(order.address);
            headerBinding.setCloudWarehouseAddress(null);
        } else {
            loadCloudWarehouse();
        }

        headerBinding.setOrder(order);
        headerBinding.setDeliveryType(getOrderType());
        // A refresh must drop any running timer first: both start methods skip creating a timer
        // while the field is non-null, so without this the old countdown would keep ticking with a
        // stale time.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
            headerBinding.countdownLayout.setVisibility(View.GONE);
        }
        // Overdue countdown, only for type-1 orders in deliver status that can still go overdue,
        // are not merged and are not delivered by the cloud warehouse; the time is the difference
        // between mergeOverdueTime and this response's serverTime.
        if (getOrderType() == 1 && order.statusCode == Order.OrderType.OrderListTypeDeliver.getIntValue() && order.mergeCanOverdue == 1 && order.ismerge == 0  && !order.deliveryByCloudWareHouseInOrderDetailsPage()) {
            startOverdueCountdown(DateUtils.getTimeDifference(order.mergeOverdueTime, order.serverTime));
        }
        // Auto-cancel countdown, only for unpaid type-1 orders in pay status whose orderCanClose
        // flag is 1.
        if (getOrderType() == 1 && order.statusCode == Order.OrderType.OrderListTypePay.getIntValue() && order.isPay == 0 && order.orderCanClose == 1) {
            startAutoCancelCountdown(DateUtils.getTimeDifference(order.orderCloseTime, order.serverTime));
        }
        // Runs after order is set, because listeners are attached only when the order has a code
        // or an express number.
        setupClickListeners(this.footerView);
        // The subclass fills its footer after the header has been bound.
        fillOrder(order);
        List<Product> products = order.products;
        List<Integer> productAmount = order.productAmount;
        // products and productAmount are parallel lists: each amount is copied onto the product at
        // the same index, so productAmount needs at least as many entries as products or get
        // throws IndexOutOfBoundsException. Example: products [A, B] with amounts [3, 1] give
        // A.amount 3 and B.amount 1.
        for (int index = 0; index < products.size(); index++) {
            products.get(index).amount = productAmount.get(index);
        }
        this.productPresenter.setItems(products);
        // A long press copies the trimmed address text to the clipboard and skips empty text;
        // returning false leaves the event unconsumed.
        this.headerBinding.includeAddress.detailView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String copyText = OrderDetailBaseActivity.this.headerBinding.includeAddress.detailView.getText().toString().trim();
                if (!TextUtils.isEmpty(copyText)) {
                    MoneyFormatter.copyToClipboard(OrderDetailBaseActivity.this, "地址", copyText);
                }
                return false;
            }
        });
    }

    /**
     * Asynchronous: the header's address is swapped for the warehouse address, and
     * cloudWarehouseId is set, only when the reply arrives after bindOrder has returned.
     * response.result must be non-null, since its id is read.
     */
    protected void loadCloudWarehouse() {
        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getMainService()
                .cloudWarehouseGetDefault(), new NextCallback<Response<CloudWarehouseAddress>>() {

            @Override
            public void onNext(Response<CloudWarehouseAddress> response) {
                OrderDetailBaseActivity.this.headerBinding.setAddress(null);
                OrderDetailBaseActivity.this.headerBinding.setCloudWarehouseAddress(response.result);
                OrderDetailBaseActivity.this.cloudWarehouseId = response.result.id;
            }


        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_order_status);
        this.headerBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.list_header_order_status, null, false);
        this.emptyBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_empty, null, false);
        // onReset sends this id together with getOrderType() in every detail request.
        this.orderId = getIntent().getStringExtra("EXTRA_KEY_ORDER_ID");
        this.binding.setTitle(getString(R.string.order_detail));
        // The footer must exist before the presenter is built, because it is passed in as the list
        // footer; subclasses keep its binding for fillOrder.
        this.footerView = createFooterView();
        // The empty view is placed in the frame layout and also registered as the list's empty
        // view, so onReset's callbacks control what shows when there are no rows.
        this.binding.frameLayout.addView(this.emptyBinding.getRoot());
        this.productPresenter = ListPresenter.newInstance(this, this).setListView(this.binding.listView)
                .setHeaderView(this.headerBinding.getRoot())
                .setFooterView(this.footerView)
                .setEmptyView(this.emptyBinding.getRoot())
                .setup();
        this.binding.listView.setDivider(null);
        // Starts the first order load.
        this.productPresenter.notifyPageReset();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling keeps onTick from updating views and keeps the auto-cancel onFinish from
        // posting its event or calling finish after the activity is destroyed.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }
    }

    public abstract View createFooterView();

    /**
     * Click handler object that subclasses set on their footer binding; its methods open logistics
     * tracking or copy tracking numbers.
     */
    public class OrderActions {
        private Context context;

        public OrderActions(Context context) {
            this.context = context;
        }

        public void openStartLogistics(Order order) {
            if (order != null && !TextUtils.isEmpty(order.expressStart)) {
                // isStart is set on the order before it goes into the Intent, so the logistics
                // screen receives which of the two express numbers was chosen; openEndLogistics
                // sets it to false.
                order.isStart = true;
                Intent intent = new Intent(OrderDetailBaseActivity.this, LogisticsInquiriesActivity.class);
                intent.putExtra("EXTRA_KEY_OBJECT", order);
                OrderDetailBaseActivity.this.startActivity(intent);
            }
        }

        public void copyStartNumber(String startNumber) {
            if (!TextUtils.isEmpty(startNumber)) {
                MoneyFormatter.copyToClipboard(this.context, "起始单号", startNumber);
            }
        }

        public void openEndLogistics(Order order) {
            if (order != null && !TextUtils.isEmpty(order.expressEnd)) {
                order.isStart = false;
                Intent intent = new Intent(OrderDetailBaseActivity.this, LogisticsInquiriesActivity.class);
                intent.putExtra("EXTRA_KEY_OBJECT", order);
                OrderDetailBaseActivity.this.startActivity(intent);
            }
        }

        public void copyEndNumber(String endNumber) {
            if (!TextUtils.isEmpty(endNumber)) {
                MoneyFormatter.copyToClipboard(this.context, "终止单号", endNumber);
            }
        }
    }

    /**
     * The footer is inflated by each subclass, so either layout may be missing and findViewById
     * can return null.
     */
    private void setupClickListeners(View view) {
        final View.OnClickListener mClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Only the order-id row has an action: it copies the current order code, checked
                // again at tap time.
                switch (view.getId()) {
                    case R.id.orderIdlayout:
                        if (order != null && !TextUtils.isEmpty(order.code)) {
                            MoneyFormatter.copyToClipboard(OrderDetailBaseActivity.this, "订单号", order.code);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        LinearLayout orderCodeLayout = (LinearLayout) view.findViewById(R.id.orderIdlayout);
        if (orderCodeLayout != null) {
            if (order != null && !TextUtils.isEmpty(order.code)) {
                orderCodeLayout.setOnClickListener(mClickListener);
            }
        }
        LinearLayout expressCodeLayout = (LinearLayout) view.findViewById(R.id.expressLayout);
        if (expressCodeLayout != null) {
            if (order != null && !TextUtils.isEmpty(order.express)) {
                expressCodeLayout.setOnClickListener(mClickListener);
            }
        }
    }

    /**
     * time is the remaining milliseconds; a value of zero or less leaves the header unchanged and
     * starts nothing, and a null time throws when it is unboxed. The timer ticks once per second
     * and hides the countdown when it ends.
     */
    private void startOverdueCountdown(Long time) {
        if (time > 0) {
            headerBinding.tvCountdownTitle.setText("订单超过以下时间，将不可转采购");
            headerBinding.tvCountdownHint.setText("距离订单不能转采购的时间还有");
            headerBinding.countdownLayout.setVisibility(View.VISIBLE);
            if (countDownTimer == null) {
                countDownTimer = new CountDownTimer(time, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        updateCountdownViews(headerBinding.tvDays, headerBinding.tvHours, headerBinding.tvMinutes, headerBinding.tvSeconds, millisUntilFinished);
                    }

                    @Override
                    public void onFinish() {
                        headerBinding.countdownLayout.setVisibility(View.GONE);
                    }
                }.start();
            }
        }
    }

    /**
     * Splits the remaining milliseconds into whole days, hours, minutes and seconds, with no zero
     * padding. Example: 90061000 ms gives 90061 s and 25 h, so the views show 1, 1, 1 and 1.
     */
    public void updateCountdownViews(TextView tvDays, TextView tvHours, TextView tvMinutes, TextView tvSeconds, long value) {
        long diffSeconds = value / 1000;
        long diffHours = diffSeconds / 3600;
        long days = diffHours / 24;

        // 剩余时、分、秒
        long hours  = diffHours % 24;
        long minutes= diffSeconds / 60 % 60;
        long seconds= diffSeconds % 60;

        tvDays.setText(days + "");
        tvHours.setText(hours + "");
        tvMinutes.setText(minutes + "");
        tvSeconds.setText(seconds + "");
    }

    /**
     * Unlike the overdue countdown, the title and hint are set even when time is not positive, but
     * the layout is shown only for a positive time. When the time runs out, the screen posts
     * SELLER_ORDER_CLOSED on the RxBus and closes itself.
     */
    private void startAutoCancelCountdown(Long time) {
        headerBinding.tvCountdownTitle.setText("订单不确认，将自动取消");
        headerBinding.tvCountdownHint.setText("距离订单取消时间还有");
        if (time > 0) {
            headerBinding.countdownLayout.setVisibility(View.VISIBLE);
            if (countDownTimer == null) {
                countDownTimer = new CountDownTimer(time, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        updateCountdownViews(headerBinding.tvDays, headerBinding.tvHours, headerBinding.tvMinutes, headerBinding.tvSeconds, millisUntilFinished);
                    }

                    @Override
                    public void onFinish() {
                        RxBus.getInstance().post("SELLER_ORDER_CLOSED");
                        finish();
                    }
                }.start();
            }
        }
    }
}
