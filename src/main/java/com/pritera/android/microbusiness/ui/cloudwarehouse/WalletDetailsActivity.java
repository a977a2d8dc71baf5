/*
 * Lists the user's wallet entries for one month, with a monthly summary line and a type filter.
 * onCreate binds the layout, sets currentMonth to the current month and builds the refresh helper.
 * onLoadMore requests both the summary and the entries, sending the month as yyyyMM. The month
 * picker changes currentMonth and reloads both requests, while the type popup changes filterType
 * and reloads only the entries.
 */
package com.pritera.android.microbusiness.ui.cloudwarehouse;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AbstractRefundItemBinding;
import com.pritera.android.microbusiness.binding.TitleImageBinding;
import com.pritera.android.microbusiness.binding.WalletDetailsBinding;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.WalletCountInfo;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.WalletDetails;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.SuccessCallback;
import com.pritera.android.microbusiness.view.popupwindow.WalletTypePopup;
import com.garvario.recyclerrefresh.RefreshListBuilder;
import com.garvario.recyclerrefresh.ListContract.ItemBinder;
import com.garvario.recyclerrefresh.ListContract.LoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WalletDetailsActivity extends QmuiBaseActivity implements ItemBinder<WalletDetails>, LoadMoreListener {
    private RefreshListBuilder<WalletDetails> refreshHelper;
    private WalletDetailsBinding binding;
    private TimePickerView timePicker;
    private Calendar selectedDate;
    /**
     * Overwritten by refreshMonthText in onCreate before loading; the requests strip the dash, so
     * yyyy-MM becomes yyyyMM.
     */
    private String currentMonth = "2018-06";
    /**
     * 0 means no filter and is sent as null; any other value is passed on as is, except that popup
     * position 6 is stored as 7 by setFilterType.
     */
    private int filterType = 0;

    @Override
    public int getItemType(int position) {
        return 0;
    }

    /**
     * Year and two-digit month, e.g. a date in June gives YYYY-06.
     */
    private String formatMonth(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    /**
     * Shows the month in tvFirst with the dash replaced, e.g. YYYY年06; binding must already be
     * set.
     */
    private void refreshMonthText() {
        currentMonth = formatMonth(new Date());
        binding.tvFirst.setText(currentMonth.replace("-", "年"));
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int type) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_wallet_details, parent, false);
    }

    @Override
    public void bindItem(WalletDetails item, ViewDataBinding itemBinding, int position) {
        AbstractRefundItemBinding binding = (AbstractRefundItemBinding) itemBinding;
        binding.titleText.setText(item.title);
        binding.createDateText.setText(item.createDt);
        binding.flowSnText.setText(item.flowSn);
        // refundNameText is hidden when refundName is null or empty, so recycled rows don't keep
        // an earlier entry's name.
        if (TextUtils.isEmpty(item.refundName)) {
            binding.refundNameText.setVisibility(View.GONE);
        } else {
            binding.refundNameText.setVisibility(View.VISIBLE);
            binding.refundNameText.setText(item.refundName);
        }
        if (TextUtils.isEmpty(item.refundName)) {
            binding.noteText.setVisibility(View.GONE);
        } else {
            binding.noteText.setVisibility(View.VISIBLE);
            binding.noteText.setText(item.note);
        }
        binding.moneyText.setText(item.actionMoney);
        // The colour follows the sign at the start of actionMoney: '+' gives green, '-' gives red,
        // and any other first character keeps the current colour.
        switch (item.actionMoney.charAt(0)) {
            case '+':
                binding.moneyText.setTextColor(Color.parseColor("#13A408"));
            break;
            case '-':
                binding.moneyText.setTextColor(Color.parseColor("#FD0E57"));
            break;
        }
    }

    @Override
    public void onLoadMore() {
        // Reloads both the month summary and the entries for currentMonth.
        loadWalletCount();
        loadWalletDetails();
    }

    private void loadWalletCount() {
        // Only onNext changes the UI, by putting the summary text into tvSecond; success and error
        // do nothing, so a failed request leaves the previous summary in place.
        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getMainService()
                .walletCountInfo(currentMonth.replace("-", "")), new SuccessCallback<Response<WalletCountInfo>>() {
            @Override
            public void onNext(Response<WalletCountInfo> response) {
                WalletCountInfo countInfo = response.result;
                binding.tvSecond.setText(countInfo.getSummary());
            }

            @Override
            public void onSuccess(Response<WalletCountInfo> response) {
            }

            @Override
            public void onError(Throwable throwable) {
            }
        }));
    }
    private void loadWalletDetails() {
        // The entries come as one list, not pages. onNext appends them, onSuccess also calls
        // appendData with null, and an error reports onLoadFailed to the helper.
        mCompositeDisposable.add(RxUtils.subscribe(
                ApiServices.getMainService()
                .listWalletDetails(currentMonth.replace("-", ""), filterType ==0? null:filterType),
                new SuccessCallback<Response<List<WalletDetails>>>() {
                    @Override
                    public void onNext(Response<List<WalletDetails>> response) {
                        List<WalletDetails> details = response.result;
                        refreshHelper.appendData(details);
                    }

                    @Override
                    public void onSuccess(Response<List<WalletDetails>> response) {
                        refreshHelper.appendData(null);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        refreshHelper.onLoadFailed();
                    }
                }));
    }

    /**
     * Rebuilt on each open, ranging from startDate up to today and opening at the last month
     * picked; a pick updates currentMonth and tvFirst and then reloads through onLoadMore.
     */
    private void showDatePicker() {
        if (selectedDate == null) {
            selectedDate = Calendar.getInstance();
        }
        Calendar startDate = Calendar.getInstance();
        startDate.set(1900, 0, 1);
        Calendar endDate = Calendar.getInstance();
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                currentMonth = formatMonth(date);
                binding.tvFirst.setText(currentMonth.replace("-", "年"));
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
                                // returnData hands the wheels' value to onTimeSelect before the
                                // dialog closes.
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
        timePicker.show(binding.tvFirst);
    }

    /**
     * Passed to setupVerticalWithEmpty, together with frameLayout, as the no-data view.
     */
    private View createEmptyView() {
        TitleImageBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_empty, null, false);
        binding.imageView.setImageResource(R.drawable.img_empty_cloud_warehouse);
        binding.setText("暂无数据");
        return binding.getRoot();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be set before refreshMonthText and the refresh helper setup, because both
        // use its views; the handler is the target of the layout's click bindings.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet_details);
        binding.setHandler(new ActivityClickHandler());
        refreshMonthText();
        refreshHelper = RefreshListBuilder.create(this, this)
                .setRefreshLoadEnabled(true, false)
                .setupVerticalWithEmpty(binding.swipeRefresh, binding.recyclerView, binding.frameLayout, createEmptyView())
                .build();
        refreshHelper.refresh();
    }

    public class ActivityClickHandler {
        public void onDateClick(final View view) {
            showDatePicker();
        }

        //筛选
        public void onFilterClick(View view) {
            // the popup shows filter type 7 at position 6
            int shownType = filterType == 7 ? 6 : filterType;
            // Opens the popup at the shown position and sends its choice to setFilterType.
            WalletTypePopup popup = new WalletTypePopup(WalletDetailsActivity.this);
            popup.show(binding.llConditions, shownType, type ->  setFilterType(type));
        }

        private void setFilterType(int type){
            filterType = type;
            // Maps popup position 6 back to type 7, the reverse of the mapping in onFilterClick:
            // picking position 6 stores 7, and the next open shows position 6 again.
            filterType = filterType == 6 ? 7 : filterType;
            // Only the entries are reloaded; the month summary in tvSecond stays as it was.
            loadWalletDetails();
        }
    }
}
