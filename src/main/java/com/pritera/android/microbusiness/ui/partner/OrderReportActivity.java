/*
 * Shows a paged list of order reports for a date range, either for the signed-in user or for a
 * partner passed in the launching Intent. onCreate builds the DataHandler that holds the bound
 * start date, end date and order total, then builds the list presenter, whose setup triggers the
 * first loadData. The date pickers store each choice both in the int fields and in the DataHandler
 * strings. loadData reads only the strings, while onClickSearch checks the int fields before
 * asking the presenter to refresh.
 */
package com.pritera.android.microbusiness.ui.partner;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.SiBuDataHandler;
import com.pritera.android.microbusiness.api.ApiClient;
import com.pritera.android.microbusiness.api.RequestListResult;
import com.pritera.android.microbusiness.callback.ApiSubscriber;
import com.pritera.android.microbusiness.databinding.CheckStatementBinding;
import com.pritera.android.microbusiness.databinding.CheckStatementItemBinding;
import com.pritera.android.microbusiness.databinding.ViewEmptyBinding;
import com.pritera.android.microbusiness.model.Data2Model;
import com.pritera.android.microbusiness.model.OrderReport;
import com.pritera.android.microbusiness.model.Partner;
import com.pritera.android.microbusiness.presenter.ListPresenter;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.pritera.android.microbusiness.util.DatePickerDialog;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.view.GridAdapterCallback;

import java.util.Calendar;
import java.util.Locale;

import org.parceler.Parcel;

import rx.Observable;

public class OrderReportActivity extends BaseActivity
    implements GridAdapterCallback<OrderReport> {

  private CheckStatementBinding binding;
  private DataHandler dataHandler;
  public ViewEmptyBinding emptyBinding;
  /**
   * Month fields are zero-based, as in Calendar, and are shifted by one only when formatted.
   */
  public int startYear;
  public int startMonth;
  public int startDay;
  public int endYear;
  public int endMonth;
  public int endDay;
  public Partner partner;
  ListPresenter presenter;
  /**
   * True when no partner arrived in the Intent; it selects both the screen title and which API
   * call loadData makes.
   */
  public boolean isOwnReport = false;

  /**
   * 展示日期选择对话框
   *
   * @param initYear 起始选择年
   * @param initMonthOfYear 起始选择月
   * @param initDayOfMonth 起始选择日
   * @param callBack 选择之后的回调
   */
  private void showDatePicker(int initYear, int initMonthOfYear, int initDayOfMonth,
      DatePickerDialog.OnDateSetListener callBack) {
    DatePickerDialog datePickerDialog =
        new DatePickerDialog(this, callBack);
    datePickerDialog.setDate(initYear, initMonthOfYear,
        initDayOfMonth);
    datePickerDialog.prepare();
    datePickerDialog.show();
  }

  private void initPresenter() {
    presenter = ListPresenter.create(this, this)
        .setRecyclerView(binding.recyclerView)
        .setEmptyView(emptyBinding.getRoot())
        .build();
    // loadData runs here, so dataHandler must already hold its dates when initPresenter is called.
    loadData();
  }

  private boolean isDateRangeValid() {
    // Compares the year, then the month only when the years match, then the day only when year and
    // month match. For example, a start of 3 Jan and an end of 2 Feb passes on the month clause,
    // while equal start and end dates fail because the day test is strict.
    return endYear >= startYear &&
        (endMonth >= startMonth || endYear != startYear) &&
        (endDay > startDay || endMonth != startMonth || endYear != startYear);
  }

  /**
   * 展示结束日回调
   */
  private void showEndDatePicker() {
    DatePickerDialog.OnDateSetListener onEndDateSetListener =
        new DatePickerDialog.OnDateSetListener() {
          @Override
          public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth,
              TimePicker timePicker, int hour, int minute) {
            endDay = dayOfMonth;
            endMonth = monthOfYear;
            endYear = year;
            // monthOfYear is zero-based, so a picked month index of 0 is formatted as 01. The int
            // fields keep the raw index for isDateRangeValid and for the next time the picker
            // opens.
            String dateFormat = String.format(Locale.ENGLISH, "%02d-%02d-%02d", year,
                (monthOfYear + 1), dayOfMonth);
            dataHandler.endDate.set(dateFormat);
          }
        };
    // Opens at the stored end date, so the picker reappears at the last choice.
    showDatePicker(endYear, endMonth, endDay, onEndDateSetListener);
  }

  /**
   * 展示开始日回调
   */
  private void showStartDatePicker() {
    DatePickerDialog.OnDateSetListener onStartDateSetListener =
        new DatePickerDialog.OnDateSetListener() {

          @Override
          public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth,
              TimePicker timePicker, int hour, int minute) {
            startDay = dayOfMonth;
            startMonth = monthOfYear;
            startYear = year;
            String dateFormat = String.format(Locale.ENGLISH, "%02d-%02d-%02d", year,
                (monthOfYear + 1), dayOfMonth);
            dataHandler.startDate.set(dateFormat);
          }
        };
    showDatePicker(startYear, startMonth, startDay, onStartDateSetListener);
  }

  @Override
  public int getItemViewType(int position) {
    return 0;
  }

  @Override
  public ViewDataBinding createViewHolder(ViewGroup parent, int viewType) {
    return DataBindingUtil.inflate(
        getLayoutInflater(), R.layout.view_check_statement, parent, false
    );
  }

  @Override
  public void bindViewHolder(OrderReport report, ViewDataBinding binding, int position) {
    CheckStatementItemBinding itemBinding = (CheckStatementItemBinding) binding;
    itemBinding.setReport(report);
  }

  @Override
  public void loadData() {
    //自己的对账单
    Observable<RequestListResult<OrderReport>> observable;
    // The request sends the formatted date strings, not the int fields, so the pickers must keep
    // both in step.
    String startDate = dataHandler.startDate.get();
    String endDate = dataHandler.endDate.get();
    if (isOwnReport) {
      observable = ApiClient.getService()
          .listUpUserOrderReport(presenter.getPageIndex(), presenter.getPageSize(), startDate, endDate);
    } else {
      //下级对账单
      if (partner == null || TextUtils.isEmpty(partner.id)) {
        ToastUtils.show(this, "下级用户ID无效");
        return;
      }
      observable = ApiClient.getService()
          .listOrderReport(presenter.getPageIndex(), presenter.getPageSize(), partner.id, startDate, endDate);
    }
    subscriptions.add(ApiClient.subscribe(this, observable, new ApiSubscriber<RequestListResult<OrderReport>>() {
      @Override
      public void onComplete() {
        presenter.onLoadFinished();
      }

      @Override
      public void onNext(RequestListResult<OrderReport> result) {
        presenter.onLoadSuccess(result.data);
        // When data2 is missing, the previous total stays on screen rather than being cleared.
        if (result.data2 != null) {
          dataHandler.orderMoney.set(result.data2);
        }
      }
    }));
  }

  public String initStartDate() {
    // Sets the range to the whole current month, starting on day 1 and ending on the last day.
    Calendar calendar = Calendar.getInstance();
    startYear = calendar.get(Calendar.YEAR);
    startMonth = calendar.get(Calendar.MONTH);
    startDay = 1;
    endYear = startYear;
    endMonth = startMonth;
    calendar.set(Calendar.DAY_OF_MONTH, 1);
    // roll changes only the day field and wraps inside the month, so rolling day 1 back by one
    // gives the month's last day (30 for a 30-day month) without moving to the previous month.
    calendar.roll(Calendar.DAY_OF_MONTH, -1);
    endDay = calendar.get(Calendar.DAY_OF_MONTH);
    return String.format(Locale.ENGLISH, "%02d-%02d-%02d", startYear, (startMonth + 1), startDay);
  }

  public String formatEndDate() {
    return String.format(Locale.ENGLISH, "%02d-%02d-%02d", endYear, (endMonth + 1), endDay);
  }

  public void onClickEndTime(View v) {
    showEndDatePicker();
  }

  public void onClickSearch(View v) {
    // A failed check only shows a toast, and the list keeps its current data.
    if (isDateRangeValid()) {
      presenter.refresh();
    } else {
      Toast.makeText(this, "选择的时间必须大于当前时间", Toast.LENGTH_SHORT).show();
    }
  }

  public void onClickStartTime(View v) {
    showStartDatePicker();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding =
        DataBindingUtil.setContentView(this, R.layout.activity_check_statement);
    emptyBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_empty, null, false);
    emptyBinding.setMessage("未找到相关数据");
    binding.emptyContainer.addView(emptyBinding.getRoot());
    dataHandler = new DataHandler();
    // initStartDate also sets the end fields, so it must run before formatEndDate reads them.
    dataHandler.startDate = new ObservableField<>(initStartDate());
    dataHandler.endDate = new ObservableField<>(formatEndDate());
    // The partner is read again when the screen is recreated.
    partner = (Partner) getIntent().getSerializableExtra("EXTRA_KEY_SERIALIZABLE");
    // A null partner means the user's own report; PartnerDetailActivity.salesStatement is what
    // supplies a partner under this key.
    if (partner == null) {
      isOwnReport = true;
    } else {
      isOwnReport = false;
    }
    if (isOwnReport) {
      binding.setTitle(getString(R.string.procurement_bill));
    } else {
      binding.setTitle(getString(R.string.sale_bill));
    }
    binding.setDataHandler(dataHandler);
    binding.setActivity(this);
    initPresenter();
  }

  @Override
  public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
    super.onSaveInstanceState(outState, outPersistentState);
    DataHandler.save(outState, dataHandler);
  }

  @Parcel
  public static class DataHandler extends SiBuDataHandler {

    public DataHandler() {
      // Only orderMoney gets a default here; the date fields stay null until onCreate or the
      // wrapper's read fills them.
      orderMoney = new ObservableField<>(new Data2Model());
    }

    public ObservableField<String> startDate;
    public ObservableField<String> endDate;
    public ObservableField<Data2Model> orderMoney;
  }
}
