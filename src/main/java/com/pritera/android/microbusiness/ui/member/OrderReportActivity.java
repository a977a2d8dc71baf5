/*
 * Shows a paged list of order reports for a date range. It is a procurement bill when no child
 * user is passed in, or a sale bill for the child user given in the intent extra. onCreate presets
 * the range to the current month, binds a view model holding the formatted dates and totals, and
 * builds a ListHelper that calls loadData for each page and bindItem and createBinding for rows.
 * The pickers update both the int date fields and the view model strings, and search reloads only
 * when the end date is after the start date.
 */
package com.pritera.android.microbusiness.ui.member;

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
import com.pritera.android.microbusiness.databinding.ActivityCheckStatementBinding;
import com.pritera.android.microbusiness.databinding.ItemOrderReportBinding;
import com.pritera.android.microbusiness.databinding.ViewEmptyBinding;
import com.pritera.android.microbusiness.data.model.OrderReport;
import com.pritera.android.microbusiness.data.model.member.ChildUser;
import com.pritera.android.microbusiness.data.net.ApiClient;
import com.pritera.android.microbusiness.data.net.BillResult;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.util.DatePickDialog;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorResponseSubscriber;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.pritera.android.microbusiness.viewmodel.BaseViewModel;
import com.garvario.sr.ListContract;
import com.garvario.sr.ListHelper;

import io.reactivex.g_2;

import java.util.Calendar;
import java.util.Locale;

import org.parceler.Parcel;

public class OrderReportActivity extends BaseActivity implements ListContract.AdapterCallback<OrderReport>,
        ListContract.LoadCallback {

    public ChildUser childUser;
    /**
     * Set in onCreate from whether the child-user extra is null; it chooses the title and which
     * API call loadData makes.
     */
    public boolean procurement = false;

    /**
     * Months in these fields are zero-based as Calendar and DatePicker give them; they become
     * one-based only when formatted into strings.
     */
    public int startDay;
    public int startMonth;
    public int startYear;
    public int endDay;
    public int endMonth;
    public int endYear;

    private ListHelper listHelper;
    public ViewEmptyBinding emptyBinding;
    private ActivityCheckStatementBinding activityBinding;
    private OrderReportViewModel viewModel;

    private void showDatePicker(int year, int monthOfYear, int dayOfMonth, DatePickDialog.OnDateTimeSetListener listener) {
        DatePickDialog datePickDialog = new DatePickDialog(this, listener);
        datePickDialog.setDate(year, monthOfYear, dayOfMonth);
        datePickDialog.showDateOnly();
        datePickDialog.show();
    }

    /**
     * Must run after both bindings exist because it hands their views to the helper; refresh
     * starts the first load through loadData.
     */
    private void initListHelper() {
        listHelper = ListHelper.with(this, this)
                .setViews(activityBinding.swipeRefreshLayout, activityBinding.recyclerView,
                        activityBinding.loadingView, emptyBinding.getRoot())
                .build();
        listHelper.refresh();
    }

    /**
     * Returns true only when the end date is strictly later than the start date. A later end year
     * passes both early checks, and the same year with an earlier end month fails. Within the same
     * month the last line needs a larger end day: start day 5 and end day 5 give false, and end
     * day 6 gives true. When the month or year differs the day is not compared.
     */
    private boolean isInvalidDateRange() {
                if (endYear < startYear) {
                    return false;
                }
                if ((endMonth < startMonth && endYear == startYear)) {
                    return false;
                }
        return (endDay > startDay || endMonth != startMonth || endYear != startYear);
    }

    private void pickEndDate() {
        // The picked values replace the end fields and the view model string, which loadData sends
        // on the next load; the month is shifted by one for display, so index 0 becomes 01.
        DatePickDialog.OnDateTimeSetListener onDateSetListener = new DatePickDialog.OnDateTimeSetListener() {

            @Override
            public void onDateTimeSet(DatePicker datePicker, int year, int monthOfYear,
                       int dayOfMonth, TimePicker timePicker, int hour, int minute) {
                endDay = dayOfMonth;
                endMonth = monthOfYear;
                endYear = year;
                String dateTime = String.format(Locale.ENGLISH, "%02d-%02d-%02d", year, monthOfYear
                        + 1, dayOfMonth);
                viewModel.endDate.set(dateTime);
            }
        };
        showDatePicker(endYear, endMonth, endDay, onDateSetListener);
    }

    private void pickStartDate() {
        DatePickDialog.OnDateTimeSetListener onDateSetListener = new DatePickDialog.OnDateTimeSetListener() {

            @Override
            public void onDateTimeSet(DatePicker datePicker, int year, int monthOfYear,
                       int dayOfMonth, TimePicker timePicker, int hour, int minute) {
                startDay = dayOfMonth;
                startMonth = monthOfYear;
                startYear = year;
                String dateTime = String.format(Locale.ENGLISH, "%02d-%02d-%02d", year, monthOfYear + 1, dayOfMonth);
                viewModel.startDate.set(dateTime);
            }
        };
        showDatePicker(startYear, startMonth, startDay, onDateSetListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityBinding = DataBindingUtil.setContentView(this, R.layout.activity_check_statement);
        emptyBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_empty, null, false);
        emptyBinding.setMessage("未找到相关数据");

        viewModel = new OrderReportViewModel();
        // resetStartDate also sets the end fields to the month's last day, so it must run before
        // formatEndDate on the next line, which only reads them.
        viewModel.startDate = new ObservableField<>(resetStartDate());
        viewModel.endDate = new ObservableField<>(formatEndDate());

        // The extra is read again when the screen is recreated.
        childUser = (ChildUser) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        // A missing extra selects the procurement report; in that mode loadData needs no child
        // user.
        if (childUser == null) {
            procurement = true;
        } else {
            procurement = false;
        }

        activityBinding.setTitle((procurement) ?
                getString(R.string.procurement_bill):
                getString(R.string.sale_bill));
        activityBinding.setViewModel(viewModel);
        activityBinding.setActivity(this);

        initListHelper();
    }

    public String formatEndDate() {
        return String.format(Locale.ENGLISH, "%02d-%02d-%02d", endYear, endMonth + 1, endDay);
    }

    /**
     * Sets the start to day 1 of the current month and the end to that month's last day. Rolling
     * DAY_OF_MONTH back by one from day 1 wraps within the month instead of moving to the previous
     * month, so in a 30-day month it yields 30. Returns only the start string; the end string
     * comes from formatEndDate.
     */
    public String resetStartDate() {
        Calendar c = Calendar.getInstance();
        startYear = c.get(Calendar.YEAR);
        startMonth = c.get(Calendar.MONTH);
        startDay = 1;
        c.set(Calendar.DAY_OF_MONTH,1);
        c.roll(Calendar.DAY_OF_MONTH,-1);
        endYear = startYear;
        endMonth = startMonth;
        endDay = c.get(Calendar.DAY_OF_MONTH);
        return String.format(Locale.ENGLISH, "%02d-%02d-%02d",
                startYear, startMonth + 1, startDay);
    }

    /* OnClickListeners */

    public void onClickSearch(View view) {
        // Only a range that passes isInvalidDateRange reloads the list; otherwise a toast is shown
        // and the current rows stay.
        if (isInvalidDateRange()) {
            listHelper.refresh();
        } else {
            ToastUtils.show(this, "选择的时间必须大于当前时间");
        }
    }

    public void onClickStartTime(View view) {
        pickStartDate();
    }

    public void onClickEndTime(View view) {
        pickEndDate();
    }

    /* Adapter Callback(s) */

    @Override
    public void bindItem(OrderReport obj, ViewDataBinding binding, int position) {
        ((ItemOrderReportBinding) binding).setItem(obj);
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses one layout, so createBinding ignores viewType.
        return 0;
    }

    @Override
    public ViewDataBinding createBinding(ViewGroup parent, int viewType) {
        return DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_order_report, parent, false);
    }

    /* List Callback(s) */

    @Override
    public void loadData() {
        g_2<Response<BillResult<OrderReport>>> obs;
        if (procurement) {
            obs = ApiClient.getApi().listUpUserOrderReport(
                    listHelper.getPage(), listHelper.getPageSize(),
                    viewModel.startDate.get(), viewModel.endDate.get());
        } else {
            // A sale report without a usable child id shows a toast and returns without making a
            // request.
            if (childUser == null || TextUtils.isEmpty(childUser.id)) {
                ToastUtils.show(this, "下级用户ID无效");
                return;
            }
            obs = ApiClient.getApi().listOrderReport(
                    listHelper.getPage(), listHelper.getPageSize(), childUser.id,
                    viewModel.startDate.get(), viewModel.endDate.get());
        }
        mCompositeDisposable.add(RxUtils.subscribe(obs, new ErrorResponseSubscriber<BillResult<OrderReport>>() {
            @Override
            public void onFailure(Throwable throwable) {
                listHelper.onLoadFailed();
            }

            @Override
            public void onSuccess(Response<BillResult<OrderReport>> response) {
                // The page's rows go to the helper; the totals field keeps its previous value when
                // the response carries no stats.
                listHelper.addData(response.result.orders.data);
                if (response.result.ordersStat != null) {
                    viewModel.orderMoney.set(response.result.ordersStat);
                }
            }
        }));
    }

    /* Data Model */

    @Parcel
    public static class OrderReportViewModel extends BaseViewModel {
        /**
         * orderMoney starts empty and is filled by loadData, while endDate and startDate stay null
         * until onCreate assigns them. All three are written and read by
         * OrderReportActivity$OrderReportViewModel$$Parcelable.
         */
        public ObservableField<BillResult.OrdersStat> orderMoney = new ObservableField<>();
        public ObservableField<String> endDate;
        public ObservableField<String> startDate;
    }
}
