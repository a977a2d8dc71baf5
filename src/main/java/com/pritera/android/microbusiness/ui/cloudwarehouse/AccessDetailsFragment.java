/*
 * Shows one month of stock movements in and out of the cloud warehouse as a paged list, with a
 * subtitle that sums up the month's totals. onCreateView binds the layout, sets the current month
 * and starts the list. Every request needs a warehouse id, so onLoadMore and loadProducts first
 * fetch the default warehouse when the id is missing, and that fetch then loads products and
 * refreshes. The month picker, the filter popup and the loader share currentMonth, filterType and
 * selectedProduct, and the detail request and the summary request both send all three.
 */
package com.pritera.android.microbusiness.ui.cloudwarehouse;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.CloudWarehouseBindingBase;
import com.pritera.android.microbusiness.binding.OrderItemBaseBinding;
import com.pritera.android.microbusiness.binding.TitleImageBinding;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.CloudWarehouseAddress;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.ListCloudWarehouseProducts;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.MonthMemberStockSummary;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.StockDetail;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Page;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.pritera.android.microbusiness.view.popupwindow.CloudWarehouseFilterPop;
import com.garvario.recyclerrefresh.RefreshListBuilder;
import com.garvario.recyclerrefresh.ListContract.ItemBinder;
import com.garvario.recyclerrefresh.ListContract.LoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 出入仓明细
 */
public class AccessDetailsFragment extends BaseFragment implements ItemBinder<StockDetail>, LoadMoreListener {
    private RefreshListBuilder<StockDetail> refreshHelper;
    private CloudWarehouseBindingBase binding;
    private TimePickerView timePicker;
    /**
     * Overwritten by refreshMonthText in onCreateView before any request, and again on each picker
     * selection; it is kept in yyyy-MM form because it is sent as is to both requests.
     */
    private String currentMonth = "2018-06";
    /**
     * Stays null until cloudWarehouseGetDefault answers; onLoadMore and loadProducts check it and
     * fetch the default warehouse instead of loading.
     */
    private Integer warehouseId;
    /**
     * -1 means no type filter and is sent as null; with 0 the subtitle shows only the inbound
     * total, and with 1 only the outbound total. The popup works with filterType + 1.
     */
    private Integer filterType = -1;
    /**
     * Last month picked, reused as the picker's opening position; null until the picker is first
     * opened.
     */
    private Calendar selectedDate;
    /**
     * Product title picked in the filter popup, sent with both requests; null until a product is
     * picked.
     */
    private String selectedProduct = null;
    /**
     * Products offered by the filter popup; loadProducts appends to it, and while it is empty the
     * filter button loads it instead of opening the popup.
     */
    private ArrayList<ListCloudWarehouseProducts> products = new ArrayList<>();

    /**
     * Formats to the year and a two-digit month, e.g. a date in June gives YYYY-06.
     */
    private String formatMonth(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * Resets to today's month and shows it with the dash replaced, e.g. YYYY-06 shows as YYYY年06;
     * binding must already exist.
     */
    private void refreshMonthText() {
        currentMonth = formatMonth(new Date());
        binding.titleText.setText(currentMonth.replace("-", "年"));
    }

    /**
     * Registers this fragment as both item binder and load-more listener, with createEmptyView as
     * the no-data view, then refreshes; warehouseId is still null here, so a load that reaches
     * onLoadMore starts by fetching the default warehouse.
     */
    private void initRefreshHelper() {
        refreshHelper = RefreshListBuilder.create(this, this)
                .setupVerticalWithEmpty(binding.refreshLayout,
                        binding.recyclerView, binding.container, createEmptyView())
                .build();
        refreshHelper.refresh();
    }

    private View createEmptyView() {
        TitleImageBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_empty, null, false);
        binding.imageView.setImageResource(R.drawable.img_empty_cloud_warehouse);
        binding.setText("暂无数据");
        return binding.getRoot();
    }

    /**
     * Without a warehouse id this defers to loadDefaultWarehouse, which calls back here once the
     * id is set; a null or empty result leaves products unchanged.
     */
    private void loadProducts() {
        if (warehouseId == null) {
            loadDefaultWarehouse();
            return;
        }
        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getMainService()
                .listCloudWarehouseProducts(warehouseId), new NextCallback<Response<ArrayList<ListCloudWarehouseProducts>>>() {
            @Override
            public void onNext(Response<ArrayList<ListCloudWarehouseProducts>> response) {
                if (response.result!=null&&response.result.size()>0){
                    products.addAll(response.result);
                }
            }
        }));
    }


    /**
     * Builds a new picker on each open, ranging from startDate up to today and opening at
     * selectedDate.
     */
    private void showDatePicker() {
        if (selectedDate == null) {
            selectedDate = Calendar.getInstance();
        }
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so 0 is January.
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        timePicker = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stores the new month and picker position, then reloads the list and summary for
                // that month.
                currentMonth = formatMonth(date);
                binding.titleText.setText(currentMonth.replace("-", "年"));
                selectedDate = Calendar.getInstance();
                selectedDate.setTime(date);
                onLoadMore();
            }
        })
                .setLayoutRes(R.layout.pickerview_date, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        final TextView tvTip = (TextView) v.findViewById(R.id.tip);
                        tvTip.setText("请选择成交时间");
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        tvFinish.setTextColor(Color.parseColor("#FF578D"));
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData hands the wheels' current value to onTimeSelect
                                // before the dialog closes.
                                timePicker.returnData();
                                timePicker.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.parseColor("#FF578D"))
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .isDialog(true)
                .build();
        timePicker.show(binding.titleText);
    }

    /**
     * Stores the default warehouse id, then loads the products and refreshes the list, so the
     * callers that found warehouseId null get their load retried.
     */
    protected void loadDefaultWarehouse() {
        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getMainService()
                .cloudWarehouseGetDefault(), new NextCallback<Response<CloudWarehouseAddress>>() {
            @Override
            public void onNext(Response<CloudWarehouseAddress> response) {
                warehouseId = response.result.id;
                loadProducts();
                refreshHelper.refresh();
            }
        }));
    }

    @Override
    public int getItemType(int position) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int type) {
        return DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.item_access_details, parent, false);
    }

    @Override
    public void bindItem(StockDetail item, ViewDataBinding binding, int type) {
        final OrderItemBaseBinding itemBinding = (OrderItemBaseBinding) binding;
        itemBinding.memberNickName.setText("收货人: " + item.memberNickName);
        itemBinding.createTime.setText("日期: " + item.createDt);
        itemBinding.productName.setText(item.productName);
        itemBinding.orderCode.setText("订单ID: " + item.orderCode);
        String colorString = item.opType.contains("入") ? "#13A408" : "#FE1D61";
        String optSign = item.opType.contains("入") ? "+" : "-";
        itemBinding.num.setText(optSign + item.num);
        itemBinding.opType.setText(item.opType);
        itemBinding.opType.setTextColor(Color.parseColor(colorString));
        itemBinding.num.setTextColor(Color.parseColor(colorString));
    }

    @Override
    public void onLoadMore() {
        if (warehouseId == null) {
            loadDefaultWarehouse();
            return;
        }
        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getMainService()
                        .listMemberStockDetail(warehouseId, refreshHelper.nextPage(), refreshHelper.getPageSize(),
                                currentMonth, filterType==-1? null:filterType,
                                selectedProduct),
                new ErrorCallback<Response<Page<StockDetail>>>() {

                    @Override
                    public void onError(Throwable throwable) {
                        refreshHelper.onLoadFailed();
                    }

                    @Override
                    public void onNext(Response<Page<StockDetail>> response) {
                        refreshHelper.setData(response.result.data);
                    }
                }));
        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getMainService()
                        .monthMemberStockSummary(warehouseId, currentMonth, filterType==-1? null:filterType, selectedProduct),
                new NextCallback<Response<MonthMemberStockSummary>>() {
                    @Override
                    public void onNext(Response<MonthMemberStockSummary> response) {
                        MonthMemberStockSummary summary = response.result;
                        StringBuilder sb = new StringBuilder();
                        // The subtitle follows the type filter: both totals for -1, inbound only
                        // for 0, outbound only for 1. Any other value leaves the builder empty, so
                        // the subtitle is cleared.
                        switch (filterType) {
                            case -1:
                                sb.append("出仓 ").append(summary.outWarehouse).append(" 入仓").append(summary.inWarehouse);
                            break;
                            case 0:
                                sb.append("入仓").append(summary.inWarehouse);
                            break;
                            case 1:
                                sb.append("出仓 ").append(summary.outWarehouse);
                            break;
                        }
                        binding.subtitleText.setText(sb.toString());
                    }
                }));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: binding must exist before refreshMonthText and initRefreshHelper use its
        // views, and refreshMonthText has to set currentMonth before the first load.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_access_details, container, false);
        binding.setHandler(new FragmentClickHandler());
        refreshMonthText();
        initRefreshHelper();
        return binding.getRoot();
    }

    /**
     * Public so that the layout's data binding can call its click methods through setHandler.
     */
    public class FragmentClickHandler {

        public void onDateClick(final View view) {
            showDatePicker();
        }

        //筛选
        public void onProductFilterClick(View view) {
            // With no cached products, this tap only starts loading them; the popup opens on a
            // later tap, once products has items.
            if (products.size()==0){
                loadProducts();
                return;
            }
            CloudWarehouseFilterPop popWarning = new CloudWarehouseFilterPop(getContext());
            // The popup gets filterType + 1 and returns infoId, which is shifted back by one. For
            // example, infoId 0 gives -1 (no filter) and infoId 2 gives 1. The list is then
            // refreshed.
            popWarning.showWithProducts(binding.contentLayout, products,selectedProduct,filterType+1, (infoId, title) -> {
                filterType = infoId -1;
                selectedProduct = title;
                refreshHelper.refresh();
            });
        }
    }
}
