/*
 * Shows order statistics for a date range picked in CustomerDateChooseView, plus a line chart of
 * order and payment totals over the last seven days. onCreate configures the chart and registers
 * the activity as the chooser's listener. Each date selection fetches StatOrder into the layout
 * binding and calls loadTrend. loadTrend fetches the trend only until one succeeds and caches it
 * in trend. showTrend sums both series for the header totals and plots them against the list
 * index, labelling the x axis from the order days.
 */
package com.pritera.android.microbusiness.ui.crm;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.StaOrderChartBinding;
import com.pritera.android.microbusiness.data.model.crm.StaOrder;
import com.pritera.android.microbusiness.data.model.crm.TradeTrend;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.DarkStatusActivity;
import com.pritera.android.microbusiness.util.MoneyFormatter;
import com.pritera.android.microbusiness.view.crm.CustomerDateChooseView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class SellProfileActivity extends DarkStatusActivity implements CustomerDateChooseView.OnDateSelectListener {

    private StaOrderChartBinding binding;
    private LineChart chart;
    /**
     * Set by the first successful trend request; once non-null, loadTrend sends no further
     * requests.
     */
    private TradeTrend trend;

    /**
     * Totals are plain sums of totalMoney, e.g. order days of 100.0 and 50.5 show 150.5 through
     * MoneyFormatter.
     */
    private void showTrend(final TradeTrend trend) {

        final List<TradeTrend.EveryDayOrderStatList> orderStats = trend.everyDayOrderStatList;
        List<TradeTrend.EveryDayPayStatList> payStats = trend.everyDayPayStatList;

        double total = 0;
        double pay = 0;
        for (TradeTrend.EveryDayOrderStatList order : orderStats) {
            total += order.totalMoney;
        }
        binding.orderTotalView.setText(MoneyFormatter.formatMoney(total));

        for (TradeTrend.EveryDayPayStatList order : payStats) {
            pay += order.totalMoney;
        }
        binding.orderPayView.setText(MoneyFormatter.formatMoney(pay));

        // The x value is the list index, so entry i of the order series and entry i of the payment
        // series share a column; labels come from orderStats only.
        List<Entry> yVals1 = new ArrayList<>();
        for (int i = 0; i < orderStats.size(); i++) {
            float val = (float) orderStats.get(i).totalMoney;
            yVals1.add(new Entry(i, val));
        }
        //创建折线对象
        LineDataSet set1 = new LineDataSet(yVals1, "DataSet 1");
        set1.setDrawIcons(false);
        set1.setColor(Color.parseColor("#3290e1"));
        set1.setCircleColor(Color.parseColor("#3290e1"));
        set1.setLineWidth(1f);
        set1.setCircleRadius(3f);
        set1.setDrawCircleHole(true);
        set1.setValueTextSize(9f);
        set1.setDrawValues(false);
        set1.setDrawFilled(false);
        set1.setFormLineWidth(1f);

        // Legend form line drawn dashed, 10 pixels on and 5 off.
        set1.setFormLineDashEffect(new DashPathEffect(new float[]{10,5}, 0f));
        set1.setFormSize(15f);

        List<Entry> yVals2 = new ArrayList<>();
        for (int i = 0; i < payStats.size(); i++) {
            float val = (float) payStats.get(i).totalMoney;
            yVals2.add(new Entry(i, val));
        }
        //创建折线对象
        LineDataSet set2 = new LineDataSet(yVals2, "DataSet 1");
        set2.setDrawIcons(false);
        set2.setColor(Color.parseColor("#FD680c"));
        set2.setCircleColor(Color.parseColor("#FD680c"));
        set2.setLineWidth(1f);
        set2.setCircleRadius(3f);
        set2.setDrawCircleHole(true);
        set2.setValueTextSize(9f);
        set2.setDrawValues(false);
        set2.setDrawFilled(false);
        set2.setFormLineWidth(1f);

        set2.setFormLineDashEffect(new DashPathEffect(new float[]{10,5}, 0f));
        set2.setFormSize(15f);

        LineData data = new LineData(set1, set2);

        //设置x坐标轴的格式：日期
        chart.getXAxis().setValueFormatter(new com.github.mikephil.charting.formatter.IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
                int v = (int) value;
                if (v >= 0 && v < orderStats.size()) {
                    String[] t = orderStats.get(v).day.split("-");
                    if (t.length == 3) {
                        return t[1] + "/" + t[2];
                    }
                }
                return "";
            }
        });
        chart.setData(data);
        chart.invalidate();
    }

    /**
     * A static chart: touch, drag, scale, legend and description are off. Granularity 1 puts x
     * labels only at whole indexes, matching the entries, and both y axes start at zero.
     */
    private void setupChart() {
        chart.getLegend().setEnabled(false);
        chart.setTouchEnabled(false);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.getDescription().setEnabled(false);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(true);
        xAxis.setTextColor(Color.parseColor("#999999"));
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextColor(Color.parseColor("#999999"));
        leftAxis.setValueFormatter(new com.github.mikephil.charting.formatter.IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, com.github.mikephil.charting.components.AxisBase axis) {
                // Left-axis labels use the same money format as the totals.
                return MoneyFormatter.formatMoney(value);
            }
        });
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setDrawGridLines(true);
        rightAxis.setDrawLabels(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sell_profile);
        // The chart is looked up by id after the binding has set the content view.
        chart = (LineChart) findViewById(R.id.lineChartTrade);
        setupChart();
        // Data loads only when the chooser reports a selection.
        binding.dateChooser.setListener(this);
    }


    @Override
    public void onDateSelected(int dayIndex, String startDate, String endDate) {
        // The stats request follows the chosen range, while loadTrend always covers the last seven
        // days and ignores startDate and endDate.
        mCompositeDisposable.add(RxUtils.subscribeWithContextCallback(
                this,
                ApiServices.getCrmService().statOrder(startDate, endDate),
                new ErrorCallback<Response<StaOrder>>() {
                    @Override
                    public void onNext(Response<StaOrder> response) {
                        binding.setStaOrder(response.result);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                }
        ));
        loadTrend();
    }

    /**
     * Six days ago through today inclusive is seven days. trend is set only on success, so after a
     * failure the next date selection tries again.
     */
    private void loadTrend() {
        if (trend != null) {
            return;
        }
        String startDate = getDateDaysAgo(6);
        String endDate = getToday();
        mCompositeDisposable.add(RxUtils.subscribe(
                ApiServices.getCrmService().tradeTrend(startDate, endDate),
                new ErrorCallback<Response<TradeTrend>>() {
                    @Override
                    public void onNext(Response<TradeTrend> response) {
                        trend = response.result;
                        showTrend(response.result);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                }
        ));
    }

    public String getToday() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH counts from 0, hence month + 1; %02d pads month and day to two digits and
        // leaves a four-digit year as it is.
        return String.format(Locale.ENGLISH, "%02d-%02d-%02d", year, month + 1, day);
    }

    public String getDateDaysAgo(int daysAgo) {
        // daysAgo * 86400 is computed as int and then widened by the 1000L factor; for 6 that is
        // 518,400,000 ms.
        String date = new SimpleDateFormat("yyyy-M-d")
                .format(System.currentTimeMillis() - daysAgo * 24 * 60 * 60 * 1000L);
        // The unpadded yyyy-M-d text is split and printed again with %02d, so a month of 3 and a
        // day of 9 become 03 and 09, matching getToday's format; the -1 and +1 on the month cancel
        // out.
        String[] dates = date.split("-");

        int year = Integer.parseInt(dates[0]);
        int month = Integer.parseInt(dates[1]) - 1;
        int day = Integer.parseInt(dates[2]);
        return String.format(Locale.ENGLISH, "%02d-%02d-%02d", year, month + 1, day);
    }

}
