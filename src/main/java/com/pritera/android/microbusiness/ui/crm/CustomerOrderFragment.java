/*
 * Lists the orders of the customer shown by the host CustomerDetailsActivity, in a paged refresh
 * list for which this fragment is both item binder and load-more listener. Each order row is
 * filled with one sub-row per product. A tap remembers the row's index in selectedPosition and
 * opens CustomerOrderActivity. RxBus events then act on that remembered row: an IntEvent removes
 * it, an OrderEvent reloads the list, and an EmptyEvent always reloads. The host activity must be
 * a CustomerDetailsActivity, because both the load and the click cast getActivity() to it.
 */
package com.pritera.android.microbusiness.ui.crm;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AbstractOrderBinding;
import com.pritera.android.microbusiness.binding.AbstractOrderProductBinding;
import com.pritera.android.microbusiness.binding.FrameRecyclerViewBindingBase;
import com.pritera.android.microbusiness.binding.ImageBinding;
import com.pritera.android.microbusiness.data.model.crm.Customer;
import com.pritera.android.microbusiness.data.model.crm.Order;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Page;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.rx.event.EmptyEvent;
import com.pritera.android.microbusiness.rx.event.IntEvent;
import com.pritera.android.microbusiness.rx.event.OrderEvent;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.util.CommonUtil;
import com.pritera.android.microbusiness.view.decoration.TopDividerDecoration;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

import io.reactivex.functions.Consumer;

public class CustomerOrderFragment extends BaseFragment implements ListContract.ItemBinder<Order>, ListContract.LoadMoreListener {

    private FrameRecyclerViewBindingBase binding;
    private ImageBinding emptyBinding;
    /**
     * Kept from onCreateView so createBinding and bindItem can inflate rows later.
     */
    private LayoutInflater inflater;

    private RefreshListBuilder refresher;

    // position of the last opened order, -1 if none
    private int selectedPosition = -1;

    /**
     * Called after the refresher exists, since each handler uses it; adding the subscriptions to
     * mCompositeDisposable ties them to the fragment's disposable set.
     */
    private void subscribeEvents() {

        mCompositeDisposable.add(RxBus.getInstance().subscribe(EmptyEvent.class, new Consumer<EmptyEvent>() {
            @Override
            public void accept(EmptyEvent event) throws Exception {
                // Forgets any opened row and reloads everything.
                selectedPosition = -1;
                refresher.refresh();
            }
        }));

        // The event's value is not read; the remembered row is removed locally, e.g. an order
        // opened at index 4 leads to removeItemAt(4). Resetting to -1 makes a second IntEvent
        // remove nothing.
        mCompositeDisposable.add(RxBus.getInstance().subscribe(IntEvent.class, new Consumer<IntEvent>() {
            @Override
            public void accept(IntEvent event) throws Exception {
                if (selectedPosition >= 0) {
                    refresher.removeItemAt(selectedPosition);
                    selectedPosition = -1;
                }
            }
        }));

        mCompositeDisposable.add(RxBus.getInstance().subscribe(OrderEvent.class, new Consumer<OrderEvent>() {
            @Override
            public void accept(OrderEvent event) throws Exception {
                // Reloads only when an order was opened from this list.
                if (selectedPosition >= 0) {
                    selectedPosition = -1;
                    refresher.refresh();
                }
            }
        }));

    }

    @Override
    public int getItemType(int position) {
        // One row layout, so every item reports type 0.
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(inflater, R.layout.item_customer_details_order, parent, false);
    }

    @Override
    public void bindItem(final Order order, ViewDataBinding binding, int position) {
        // Recycled bindings still hold the previous order's product rows, so the layout is cleared
        // before new rows are added; a null product list leaves it empty.
        AbstractOrderBinding orderBinding = (AbstractOrderBinding) binding;
        orderBinding.setOrder(order);

        LinearLayout layout = orderBinding.primaryLayout;
        layout.removeAllViews();
        if (order.orderProductList != null) {
            for (int i = 0; i < order.orderProductList.size(); i++) {
                AbstractOrderProductBinding productBinding = DataBindingUtil.inflate(inflater, R.layout.item_customer_order_product, null, false);
                productBinding.setOrderProduct(order.orderProductList.get(i));
                layout.addView(productBinding.getRoot());
            }
        }

        orderBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is looked up at click time from the refresher rather than from the
                // bind-time position, so it matches the list as it is now.
                selectedPosition = refresher.indexOf(order);
                Customer mCustomer = ((CustomerDetailsActivity) getActivity()).getCustomer();
                Intent intent = new Intent(getContext(), CustomerOrderActivity.class);
                intent.putExtra("EXTRA_KEY_ID", order.orderId);
                intent.putExtra("EXTRA_KEY_OBJECT", mCustomer);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onLoadMore() {
        // Orders are requested for the customer held by the host activity.
        int customerId = ((CustomerDetailsActivity) getActivity()).getCustomer().customerId;
        mCompositeDisposable.add(RxUtils.subscribe(
                ApiServices.getCrmService().orderPageForCustomer(refresher.nextPage(), refresher.getPageSize(), customerId),
                new ErrorCallback<Response<Page<Order>>>() {
                    @Override
                    public void onNext(Response<Page<Order>> response) {
                        refresher.setData(response.result.data);
                    }

                    @Override
                    public void onError(Throwable e) {
                        refresher.onLoadFailed();
                    }
                }
        ));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_details_order, container, false);
        emptyBinding = DataBindingUtil.inflate(inflater, R.layout.view_empty_customer, null, false);
        this.inflater = inflater;

        emptyBinding.imageView.setImageResource(R.drawable.ic_empty_customer_order);

        // The fragment is passed twice: once as load-more listener, once as the ItemBinder that
        // creates and binds rows.
        refresher = RefreshListBuilder.create(this, this)
                .setupVerticalWithEmpty(binding.swipeRefresh, binding.recyclerView,
                        binding.frame, emptyBinding.getRoot())
                .addDecoration(new TopDividerDecoration(
                        Color.parseColor("#f6f6f6"),
                        (int) CommonUtil.dipToPixels(getContext(), 10f)
                ))
                .build();
        // Starts the first load, then listens for order events.
        refresher.refresh();
        subscribeEvents();
        return binding.getRoot();
    }
}
