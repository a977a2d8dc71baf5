/*
 * Lists a paged order bill between a start and an end date. It shows either the current user's
 * procurement bill or, when a ChildUser arrives in the intent, that dealer's sales bill. onCreate
 * seeds the dates to the current month, builds the view model and the RefreshListBuilder helper,
 * and starts a refresh. onLoadMore picks the API by the procurement flag and feeds each page and
 * the order totals back into the list and the view model. Date pickers update both the int fields,
 * used for range checks and picker defaults, and the view model strings sent to the server.
 */
package com.pritera.android.microbusiness.ui.me.mydealer;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.OrderReportBinding;
import com.pritera.android.microbusiness.binding.OrderReportBinding2;
import com.pritera.android.microbusiness.binding.TitleImageBinding;
import com.pritera.android.microbusiness.data.model.OrderReport;
import com.pritera.android.microbusiness.data.model.member.ChildUser;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.BillResult;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.DateTimePickerDialog;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.viewmodel.BaseViewModel;
import com.garvario.recyclerrefresh.ListContract;
import com.garvario.recyclerrefresh.RefreshListBuilder;

import io.reactivex.Flowable;

import java.util.Calendar;
import java.util.Locale;

import org.parceler.Parcel;

/**
 * 订单对账
 */
public class OrderReportActivity extends StatusBarActivity implements ListContract.ItemBinder<OrderReport>,
        ListContract.LoadMoreListener {

    /**
     * Months are zero-based as Calendar gives them, and each formatter adds one when building the
     * text; for example, month 2 prints as 03.
     */
    public int startYear;
    public int startMonth;
    public int startDay;
    public int endYear;
    public int endMonth;
    public int endDay;
    /**
     * True when no ChildUser was passed; onLoadMore uses it to choose the procurement request,
     * which needs no dealer id.
     */
    public boolean procurement = false;
    private OrderReportBinding2 binding;
    public TitleImageBinding emptyBinding;
    public ChildUser childUser;
    private RefreshListBuilder pageHelper;
    private OrderReportViewModel viewModel;

    private void initPageHelper() {
        // This activity serves as both the item binder and the load-more listener. emptyBinding
        // must be inflated before this runs, because its root view is passed to the helper.
        pageHelper = RefreshListBuilder.create(this, this)
                .setupVerticalWithEmpty(binding.srlRefresh, binding.rvOrders, binding.flContainer, emptyBinding.getRoot()).build();
        pageHelper.refresh();
    }

    public static Intent newIntent(Context context, ChildUser childUser) {
        Intent intent = new Intent(context, OrderReportActivity.class);
        intent.putExtra("EXTRA_KEY_OBJECT", childUser);
        return intent;
    }

    private boolean isDateRangeValid() {
        // Compares year, then month, then day, and rejects an end equal to the start. With the
        // same year and month, startDay 1 and endDay 1 return false, while endDay 2 returns true.
        if (endYear < startYear) return false;
        if (endMonth < startMonth && endYear == startYear) return false;
        if (endDay <= startDay && endMonth == startMonth && endYear == startYear) {
            return false;
        }
        return true;
    }

    private void showDatePicker(int year, int month, int day, DateTimePickerDialog.DateTimeSetListener dateTimeSetListener) {
        // The dialog opens at the given date with its time picker hidden, so the listener's hour
        // and minute values go unused.
        DateTimePickerDialog dialog = new DateTimePickerDialog(this, dateTimeSetListener);
        dialog.setDate(year, month, day);
        dialog.hideTimePicker();
        dialog.show();
    }

    private void showStartDatePicker() {
        DateTimePickerDialog.DateTimeSetListener dateTimeSetListener = new DateTimePickerDialog.DateTimeSetListener() {
            @Override
            public void onDateTimeSet(DatePicker datePicker, int year, int month, int dayOfMonth,
                                      TimePicker timePicker, int hourOfDay, int minute) {
                startDay = dayOfMonth;
                startMonth = month;
                startYear = year;
                // Both the int fields and the view model string change, so the picker reopens at
                // this date and the next query sends it.
                String time = String.format(Locale.ENGLISH, "%02d-%02d-%02d", year, month + 1, dayOfMonth);
                viewModel.startDate.set(time);
            }
        };

        showDatePicker(startYear, startMonth, startDay, dateTimeSetListener);
    }

    private void showEndDatePicker() {
        DateTimePickerDialog.DateTimeSetListener dateTimeSetListener = new DateTimePickerDialog.DateTimeSetListener() {
            @Override
            public void onDateTimeSet(DatePicker datePicker, int year, int month, int dayOfMonth,
                                      TimePicker timePicker, int hourOfDay, int minute) {
                endDay = dayOfMonth;
                endMonth = month;
                endYear = year;
                String time = String.format(Locale.ENGLISH, "%02d-%02d-%02d", year, month + 1, dayOfMonth);
                viewModel.endDate.set(time);
            }
        };

        showDatePicker(endYear, endMonth, endDay, dateTimeSetListener);
    }

    public String formatEndDate() {
        return String.format(Locale.ENGLISH, "%02d-%02d-%02d", endYear, endMonth + 1, endDay);
    }

    public String initDefaultDate() {
        Calendar timeCalendar = Calendar.getInstance();
        startYear = timeCalendar.get(Calendar.YEAR);
        startMonth = timeCalendar.get(Calendar.MONTH);
        startDay = 1;
        endYear = startYear;
        endMonth = startMonth;

        //设置当前天为这个月的第一天
        timeCalendar.set(Calendar.DAY_OF_MONTH, 1);
        //回滚一天，得到这个月最大的一天的天数
        timeCalendar.roll(Calendar.DATE, -1);

        // Rolling DATE changes only the day field, so from day 1 it wraps to the month's last day
        // without moving the month; in a 30-day month, day 1 rolled back by one gives 30.
        endDay = timeCalendar.get(Calendar.DAY_OF_MONTH);
        // Returns the start date text, the first day of the current month, and sets the end fields
        // as a side effect.
        return String.format(Locale.ENGLISH, "%02d-%02d-%02d", startYear, startMonth + 1, startDay);
    }

    public void onClickStartTime(View view) {
        showStartDatePicker();
    }

    public void onClickEndTime(View view) {
        showEndDatePicker();
    }

    public void onClickSearch(View view) {
        if (isDateRangeValid()) {
            // A valid range reruns the query through the helper, using the dates now held in the
            // view model.
            pageHelper.refresh();
        } else {
            ToastUtils.showToast(this, "选择的时间必须大于当前时间");
        }
    }

    @Override
    public int getItemType(int position) {
        // Every row uses one view type, matching the single layout inflated in createBinding.
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        // attachToRoot is false because the list adds the row view itself. bindItem casts this
        // binding to OrderReportBinding, so the layout must produce that class.
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_order_report, parent, false);
    }

    @Override
    public void bindItem(OrderReport item, ViewDataBinding binding, int position) {
        ((OrderReportBinding) binding).setOrderReport(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_check_statement);
        emptyBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_empty, null, false);
        emptyBinding.setText("未找到相关数据");
        viewModel = new OrderReportViewModel();
        // initDefaultDate runs first and sets all six int fields, which formatEndDate then reads
        // to build the end text.
        viewModel.startDate = new ObservableField<>(initDefaultDate());
        viewModel.endDate = new ObservableField<>(formatEndDate());
        // The intent is read again when the screen is recreated, so the same user's bill loads.
        childUser = (ChildUser) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        //如果进货单这个没有相应的值
        if (childUser == null) {
            procurement = true;
        } else {
            procurement = false;
        }
        binding.setTitle(getString(procurement ? R.string.procurement_bill : R.string.sale_bill));
        binding.setViewModel(viewModel);
        binding.setActivity(this);
        initPageHelper();
    }

    @Override
    public void onLoadMore() {
        Flowable<Response<BillResult<OrderReport>>> request;
        if (procurement) {
            request = ApiServices.getMainService()
                    .listUpUserOrderReport(pageHelper.nextPage(), pageHelper.getPageSize(), viewModel.startDate.get(), viewModel.endDate.get());
        } else {
            // A sales bill needs the dealer id; without one, the request is skipped after a toast.
            if (childUser == null || TextUtils.isEmpty(childUser.id)) {
                ToastUtils.showToast(this, "下级用户ID无效");
                return;
            }
            request = ApiServices.getMainService()
                    .listOrderReport(pageHelper.nextPage(), pageHelper.getPageSize(),
                            childUser.id, viewModel.startDate.get(), viewModel.endDate.get());
        }
        mCompositeDisposable.add(RxUtils.subscribeCallback
                (request, new ErrorCallback<Response<BillResult<OrderReport>>>() {
                    @Override
                    public void onError(Throwable e) {
                        // On failure only the refresh indicator is stopped; the list data stays as
                        // it was.
                        pageHelper.stopRefreshing();
                    }

                    @Override
                    public void onNext(Response<BillResult<OrderReport>> result) {
                        pageHelper.setData(result.result.orders.data);
                        // When ordersStat is null, the totals from the last response that carried
                        // them stay shown.
                        if (result.result.ordersStat != null) {
                            viewModel.orderMoney.set(result.result.ordersStat);
                        }

                    }
                }));
    }

    @Parcel
    public static class OrderReportViewModel extends BaseViewModel {

        public ObservableField<String> endDate;

        public ObservableField<String> startDate;

        public ObservableField<BillResult.OrdersStat> orderMoney = new ObservableField<>();
    }
}
