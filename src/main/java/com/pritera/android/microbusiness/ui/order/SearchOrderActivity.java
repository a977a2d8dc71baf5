/*
 * Order search screen with a keyword field and a date range. The range defaults to the last 30
 * days up to today. The dates are kept twice: as int year/month/day fields used for validation and
 * the pickers, and as formatted strings in OrderViewModel bound to the layout. The date picker
 * callbacks update both together. An all-orders OrderListFragment is hosted below. search sends
 * the keyword and both date strings as an OrderSearchEvent on RxBus instead of calling the
 * fragment. A search runs 500 ms after creation and on the keyboard search action.
 */
package com.pritera.android.microbusiness.ui.order;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.SearchOrderBaseBinding;
import com.pritera.android.microbusiness.data.model.Order;
import com.pritera.android.microbusiness.data.net.BillResult;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.event.OrderSearchEvent;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.CommonUtils;
import com.pritera.android.microbusiness.util.DateTimePickerDialog;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.viewmodel.BaseViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.parceler.Parcel;

public class SearchOrderActivity extends StatusBarActivity {

    private SearchOrderBaseBinding binding;
    private OrderViewModel viewModel;


    /**
     * startDate and endDate start as null and are assigned in onCreate before the binding gets the
     * model.
     */
    @Parcel
    public static class OrderViewModel extends BaseViewModel {
        public ObservableField<String> startDate;
        public ObservableField<String> endDate;
        public ObservableField<BillResult.OrdersStat> orderMoney = new ObservableField<>();
    }

    /**
     * Months are zero-based like Calendar; each formatted string adds one back.
     */
    public int startYear, startMonth, startDay;
    public int endYear, endMonth, endDay;

    /**
     * Subtracts 2592000000 ms, which is 30 × 86400000, i.e. 30 days, then formats with "yyyy-M-d"
     * and splits on '-'. A month field "3" is stored as 2 and printed back as "03". It both sets
     * the start fields and returns the display string.
     */
    public String setDefaultStartDate() {
        String[] s = (new SimpleDateFormat("yyyy-M-d"))
                .format(System.currentTimeMillis() - 2592000000L).split("-");
        startYear = Integer.parseInt(s[0]);
        startMonth = Integer.parseInt(s[1]) - 1;
        startDay = Integer.parseInt(s[2]);
        return String.format(Locale.ENGLISH, "%02d-%02d-%02d", startYear, startMonth + 1, startDay);
    }

    /**
     * Today from the default Calendar fills the end fields.
     */
    public String setDefaultEndDate() {
        Calendar now = Calendar.getInstance();
        endYear = now.get(Calendar.YEAR);
        endMonth = now.get(Calendar.MONTH);
        endDay = now.get(Calendar.DAY_OF_MONTH);
        return String.format(Locale.ENGLISH, "%02d-%02d-%02d", endYear, endMonth + 1, endDay);
    }

    /**
     * The time picker is hidden, so the hour and minute passed to listeners are ignored.
     */
    private void showDatePicker(int y, int m, int d, DateTimePickerDialog.DateTimeSetListener listener) {
        DateTimePickerDialog dialog = new DateTimePickerDialog(this, listener);
        dialog.setDate(y, m, d);
        dialog.hideTimePicker();
        dialog.show();
    }

    /**
     * The deprecated Date constructor applies the same year offset to both ends, so the comparison
     * still orders them. End must be strictly later: picking the same day for both fails.
     */
    private boolean isDateRangeValid() {
        long start = new Date(startYear, startMonth, startDay).getTime();
        long end = new Date(endYear, endMonth, endDay).getTime();
        return end > start;
    }

    private void showEndDatePicker() {
        // The listener stores the picked date in the int fields and the bound string together, so
        // validation and the shown text stay in step.
        DateTimePickerDialog.DateTimeSetListener listener = new DateTimePickerDialog.DateTimeSetListener() {
            @Override
            public void onDateTimeSet(DatePicker datePicker, int year, int month, int day, TimePicker timePicker, int hour, int minute) {
                endDay = day;
                endMonth = month;
                endYear = year;
                String endDate = String.format(Locale.ENGLISH, "%02d-%02d-%02d", year, month + 1, day);
                viewModel.endDate.set(endDate);
            }
        };
        // The dialog opens at the currently stored end date.
        showDatePicker(endYear, endMonth, endDay, listener);
    }

    private void showStartDatePicker() {
        DateTimePickerDialog.DateTimeSetListener listener = new DateTimePickerDialog.DateTimeSetListener() {
            @Override
            public void onDateTimeSet(DatePicker datePicker, int year, int month, int day, TimePicker timePicker, int hour, int minute) {
                startDay = day;
                startMonth = month;
                startYear = year;
                String startDate = String.format(Locale.ENGLISH, "%02d-%02d-%02d", year, month + 1, day);
                viewModel.startDate.set(startDate);
            }
        };
        // The dialog opens at the currently stored start date.
        showDatePicker(startYear, startMonth, startDay, listener);
    }

    public void onClickEndTime(View v) {
        showEndDatePicker();
    }

    public void onClickStartTime(View v) {
        showStartDatePicker();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_order);
        binding.setTitle("全部订单");
        viewModel = new OrderViewModel();
        viewModel.startDate = new ObservableField<>(setDefaultStartDate());
        viewModel.endDate = new ObservableField<>(setDefaultEndDate());
        binding.setActivity(this);
        binding.setViewModel(viewModel);

        //传递tradeType参数
        boolean sellFlag;
        // Only the Sell trade type sets the flag; a missing extra or any other type gives false.
        if ((Order.OrderTradeType) getIntent().getSerializableExtra("EXTRA_KEY_TRADETYPE") == Order.OrderTradeType.Sell) {
            sellFlag = true;
        } else {
            sellFlag = false;
        }
        OrderListFragment fragment = OrderListFragment.newInstance(Order.OrderType.OrderListTypeAll, sellFlag, false, true);
        // The list is added only on a fresh start; after the activity is recreated the restored
        // one is kept.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(binding.frameContent.getId(), fragment).commit();
        }
        CommonUtils.hideKeyboard(this);
        //点击 跳转至该页面时先刷新一下
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                search(null);
            }
        }, 500);
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; other actions fall through to default
                // handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(null);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * An invalid range stops the search with a toast and posts nothing. A blank keyword is
     * replaced by "1", and keyboard hiding happens only for a valid search.
     */
    public void search(View v) {
        if (!isDateRangeValid()) {
            ToastUtils.showToast(this, "小主，结束时间需大于起始时间");
            return;
        }
        String searchKey = binding.etSearch.getText().toString().trim();
        if (TextUtils.isEmpty(searchKey)) {
            searchKey = "1";
        }
        CommonUtils.hideKeyboard(this);
        RxBus.getInstance().post(new OrderSearchEvent(searchKey, viewModel.startDate.get(), viewModel.endDate.get()));
    }
}
