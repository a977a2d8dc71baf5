/*
 * Shows one month of rebate records in a paged, pull-to-refresh list, with a header that holds the
 * month's summary and controls for changing the month. Mode 0 lists rebates from other users to me
 * and mode 1 lists mine to others; the mode comes from the fragment arguments in onAttach.
 * onCreateView sets selectedMonth to the current month and builds the refresher, passing this
 * fragment as both item binder and load-more listener. onLoadMore sends a request for
 * selectedMonth, and handleResponse puts the page into the list and the summary into the header.
 * The picker, previous and next handlers change selectedMonth and then refresh.
 */
package com.pritera.android.microbusiness.ui.sell;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.ProfixBinding;
import com.pritera.android.microbusiness.binding.RecyclerRefreshBinding5;
import com.pritera.android.microbusiness.binding.SellRebateBaseBinding;
import com.pritera.android.microbusiness.data.model.Data2;
import com.pritera.android.microbusiness.data.model.Profix;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.data.net.TradePage;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.BaseFragment;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class RebateFragment extends BaseFragment
        implements ListContract.ItemBinder<Profix>, ListContract.LoadMoreListener {

    /**
     * Stays -1 until onAttach reads the argument; any value other than 0 or 1 makes onLoadMore
     * request nothing.
     */
    private int mode = -1;
    private LayoutInflater inflater;
    private RecyclerRefreshBinding5 binding;
    private RefreshListBuilder refresher;
    private SellRebateBaseBinding headerBinding;
    /**
     * Summary from the last successful response; the detail click and the previous/next handlers
     * read it.
     */
    private Data2 rebateSummary;
    private Calendar calendar;
    /**
     * Month as a yyyyMM integer, the form sent to both list requests; onCreateView overwrites the
     * initial value.
     */
    public int selectedMonth = 201603;
    private TimePickerView datePicker;
    /**
     * Last month chosen in the picker, as "yyyy-MM" text.
     */
    private String yearMonth = "2018-06";

    /**
     * Handle response of loading list items.
     */
    private void handleResponse(Response<TradePage<Profix>> response) {
        // A response with no result leaves both the list and the header as they were.
        if (response == null || response.result == null) return;
        if (response.result.data != null) {
            refresher.setData(response.result.data);
        }
        // Overwritten even when null, which disables onPrevMonth and onNextMonth until a later
        // response carries a summary.
        rebateSummary = response.result.data2;
        if (rebateSummary != null) {
            headerBinding.setSellData(rebateSummary);
            if (rebateSummary.getMonth() != 0) {
                // The yyyyMM value splits by integer division: the quotient by 100 is the year and
                // the remainder is the month, so a value ending in 07 shows as "<year>-07".
                int year = rebateSummary.getMonth() / 100;
                int month = rebateSummary.getMonth() % 100;
                headerBinding.pickMonthText.setText(
                        year + "-" + (month < 10 ? "0" + month : String.valueOf(month)));
                headerBinding.detailsText.setText("奖励明细");
            }
        }

    }

    public static RebateFragment newInstance(int mode) {
        RebateFragment fragment = new RebateFragment();
        Bundle args = new Bundle();
        args.putInt("EXTRA_KEY_TAG", mode);
        fragment.setArguments(args);
        return fragment;
    }

    private void initRefresher() {
        refresher = RefreshListBuilder.create(this, this)
                .setupVertical(binding.refreshLayout, binding.recyclerView)
                .setHeaderView(headerBinding.getRoot())
                .build();
        refresher.refresh();
    }

    /**
     * Load other To me rebate items.
     */
    private void loadOtherToMe() {
        // Requests the refresher's next page at its page size for selectedMonth; onNext casts the
        // raw response and passes it to onResult.
        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getMainService()
                        .listOtherToMe(refresher.nextPage(), refresher.getPageSize(), selectedMonth),
                new ErrorCallback() {
                    public void onResult(Response<TradePage<Profix>> response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed request only stops the spinner, so the list and summary from
                        // before stay on screen.
                        refresher.stopRefreshing();
                    }

                    @Override
                    public void onNext(Object o) {
                        onResult((Response) o);
                    }
                }));
    }

    /**
     * Load me to other rebate items.
     */
    private void loadMeToOther() {
        mCompositeDisposable.add(RxUtils.subscribe(ApiServices.getMainService()
                        .listMeToOther(refresher.nextPage(), refresher.getPageSize(), selectedMonth),
                new ErrorCallback() {
                    public void onResult(Response<TradePage<Profix>> response) {
                        handleResponse(response);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        refresher.stopRefreshing();
                    }

                    @Override
                    public void onNext(Object o) {
                        onResult((Response) o);
                    }
                }));
    }

    @Override
    public int getItemType(int i) {
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup viewGroup, int i) {
        // Uses the inflater stored in onCreateView, so rows can only be created after that method
        // has run.
        return DataBindingUtil.inflate(inflater, R.layout.item_rebate, null, false);
    }

    @Override
    public void bindItem(Profix profix, ViewDataBinding vdb, int i) {
        ProfixBinding binding = (ProfixBinding) vdb;
        binding.setProfix(profix);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail uses the summary's month when there is one, so it opens the month
                // the list actually shows; otherwise it falls back to selectedMonth.
                Intent intent = RebateDetailActivity.createIntent(getActivity(), profix.userId,
                        rebateSummary != null ? rebateSummary.getMonth() : selectedMonth, mode);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The mode set in onAttach picks the endpoint.
        switch (mode) {
            case 0:
                loadOtherToMe(); // load other users rebate to me list
                break;
            case 1:
                loadMeToOther(); // load me to other users rebate list
                break;
            default:
                // do nothing.
                break;
        }
    }

    /**
     * Builds yyyyMM by zero-padding the 1-based month and appending it to the year, so month 6
     * becomes "06" after the four-digit year before it is parsed.
     */
    public int currentYearMonth() {
        try {
            Calendar calendar = java.util.Calendar.getInstance();
            int year = calendar.get(java.util.Calendar.YEAR);
            int month = calendar.get(java.util.Calendar.MONTH) + 1;
            return Integer.valueOf(year + (month < 10
                    ? ("0" + String.valueOf(month))
                    : String.valueOf(month)));
        } catch (Exception e) {
            // Any exception falls back to this fixed month instead of failing view creation.
            return 201603;
        }
    }

    private String formatMonth(Date date) {
        return new SimpleDateFormat("yyyy-MM").format(date);
    }

    public void onPickMonth(View view) {
        showDatePicker();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            mode = getArguments().getInt("EXTRA_KEY_TAG");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_rebate, container, false);
        headerBinding = DataBindingUtil.inflate(inflater,
                R.layout.list_header_rebate_2, container, false);
        headerBinding.setSellHandler(this);
        selectedMonth = currentYearMonth();
        // Assumes a six-digit value: the first four digits are the year and the rest the month.
        headerBinding.pickMonthText.setText(
                String.valueOf(selectedMonth).substring(0, 4) + "-"
                        + String.valueOf(selectedMonth).substring(4));
        initRefresher();
        this.inflater = inflater;
        return binding.getRoot();
    }

    private void showDatePicker() {

        // Kept across openings, so the picker starts on the last month chosen.
        if (calendar == null) {
            calendar = Calendar.getInstance();
        }

        Calendar startCalendar = Calendar.getInstance();
        startCalendar.set(1900, 0, 1); // Month of calendar beginning with 0.
        // The range ends at the current time, so months after now can't be picked.
        Calendar endCalendar = Calendar.getInstance();

        datePicker = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // The date is formatted as "yyyy-MM" and the dash removed, which gives the yyyyMM
                // integer the requests expect.
                yearMonth = formatMonth(date);
                headerBinding.pickMonthText.setText(yearMonth);
                calendar = Calendar.getInstance();
                calendar.setTime(date);
                selectedMonth = Integer.parseInt(yearMonth.replace("-", ""));
                // Reloads from the first page for the new month.
                refresher.refresh();
            }

        }).setLayoutRes(R.layout.pickerview_date, new CustomListener() {
            @Override
            public void customLayout(View v) {
                ((TextView) v.findViewById(R.id.tip)).setText("请选择日期");
                TextView titleText = (TextView) v.findViewById(R.id.tv_finish);
                titleText.setTextColor(Color.parseColor("#FF578D"));
                titleText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData delivers the wheel's current value to onTimeSelect before the
                        // dialog closes.
                        datePicker.returnData();
                        datePicker.dismiss();
                    }
                });
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).setLabel(
                "", "", "", "", "", "")
                .setDividerColor(Color.parseColor("#FF578D"))
                .setContentTextSize(20)
                .setDate(calendar)
                .setRangDate(startCalendar, endCalendar)
                .isDialog(true)
                .build();
        datePicker.show(headerBinding.pickMonthText);
    }

    public void onPrevMonth(View view) {
        // Ignored while a load is running so that two month requests don't overlap.
        if (binding.refreshLayout.isRefreshing()) {
            return;
        }
        // The month comes from the last summary; it must exist and its text form must contain only
        // digits, so a negative value is rejected.
        if (null == rebateSummary || !TextUtils.isDigitsOnly(rebateSummary.prevMonth + "")) {
            return;
        }
        selectedMonth = rebateSummary.prevMonth;
        refresher.refresh();
    }

    public void onNextMonth(View view) {
        if (binding.refreshLayout.isRefreshing()) {
            return;
        }
        if (null == rebateSummary || !TextUtils.isDigitsOnly(rebateSummary.nextMonth + "")) {
            return;
        }
        selectedMonth = rebateSummary.nextMonth;
        refresher.refresh();
    }

}
