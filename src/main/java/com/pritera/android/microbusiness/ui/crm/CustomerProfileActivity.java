/*
 * Shows a customer profile for a chosen date range: an age bar chart, a sex pie chart, a province
 * list and the city list of one selected province. Nothing loads at creation; data arrives when
 * chooseDateView reports a range to onDateSelected, or when a tab click re-runs it with the stored
 * dates. Each response redraws both charts and rebuilds the province and city rows, resetting the
 * selected province to the first. The province picker dialog reads provinceList and
 * selectedProvinceIndex, which renderProvinces keeps current.
 */
package com.pritera.android.microbusiness.ui.crm;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AbstractProgressBinding;
import com.pritera.android.microbusiness.binding.CustomerProfileBinding;
import com.pritera.android.microbusiness.binding.PickerBindingBase;
import com.pritera.android.microbusiness.data.model.crm.CustomerProfile;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.DarkStatusActivity;
import com.pritera.android.microbusiness.util.MoneyFormatter;
import com.pritera.android.microbusiness.view.NumberPickerView;
import com.pritera.android.microbusiness.view.crm.CustomerDateChooseView;

import java.util.ArrayList;
import java.util.List;

public class CustomerProfileActivity extends DarkStatusActivity implements CustomerDateChooseView.OnDateSelectListener {

    private CustomerProfileBinding binding;

    /**
     * Set to textOne when the handler is built and then to whichever tab was last clicked.
     */
    private TextView selectedTab;

    protected BarChart barChart;

    protected PieChart pieChart;

    /**
     * Last range passed to onDateSelected; tab clicks reuse them, so before any date selection
     * both are null and go to the request as null.
     */
    private String startDate;
    private String endDate;
    private boolean initialized = false;
    private boolean loading = false;

    private List<CustomerProfile.ProvinceStatList> provinceList = new ArrayList<>();
    /**
     * Index into provinceList kept across picker openings; it is reset to 0 when a new province
     * list arrives.
     */
    int selectedProvinceIndex = 0;

    /**
     * Its constructor reads binding, so it has to be created only after binding is assigned, as
     * onCreate does.
     */
    public class ProfileHandler {

        public ProfileHandler() {
            selectedTab = binding.textOne;
        }

        /**
         * Both tab handlers swap the blue and gray backgrounds and the text colors of textOne and
         * textTwo, then re-request the stored range.
         */
        public void onLeftTabClick(View view) {
            selectedTab = (TextView) view;
            binding.textOne.setBackgroundResource(R.drawable.bg_customer_radio_left_blue);
            binding.textTwo.setBackgroundResource(R.drawable.bg_customer_radio_right_gray);
            binding.textOne.setTextColor(Color.parseColor("#ffffff"));
            binding.textTwo.setTextColor(Color.parseColor("#999999"));

            // update chart data
            onDateSelected(-1, startDate, endDate);
        }

        public void onRightTabClick(View view) {
            selectedTab = (TextView) view;
            binding.textOne.setBackgroundResource(R.drawable.bg_customer_radio_left_gray);
            binding.textTwo.setBackgroundResource(R.drawable.bg_customer_radio_right_blue);
            binding.textOne.setTextColor(Color.parseColor("#999999"));
            binding.textTwo.setTextColor(Color.parseColor("#ffffff"));

            // update chart data
            onDateSelected(-1, startDate, endDate);
        }

        public void onStatsClick(View view) {
            showProvincePicker();
        }
    }

    /**
     * Needs the content view set first, since findViewById looks both charts up in it.
     */
    private void initCharts() {
        barChart = (BarChart) findViewById(R.id.barChartAge);
        pieChart = (PieChart) findViewById(R.id.pieChart);
        styleBarChart();
        stylePieChart();
    }

    private void styleBarChart() {
        barChart.setNoDataText("");
        barChart.getLegend().setEnabled(false);
        // Touch, drag and scale are all off, so the chart only displays.
        barChart.setTouchEnabled(false);
        barChart.setDragEnabled(false);
        barChart.setScaleEnabled(false);
        barChart.getDescription().setEnabled(false);
        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        xAxis.setTextColor(Color.parseColor("#999999"));
        // Granularity 1 keeps x labels on whole numbers, which renderAgeChart maps to list
        // indices.
        xAxis.setGranularity(1F);
        xAxis.setGranularityEnabled(true);

        YAxis yAxisLeft = barChart.getAxisLeft();
        YAxis yAxisRight = barChart.getAxisRight();
        yAxisLeft.setEnabled(false);
        // Both y axes are hidden but start at 0, so every bar rises from zero.
        yAxisLeft.setAxisMinimum(0f);
        yAxisRight.setEnabled(false);
        yAxisRight.setAxisMinimum(0f);
    }

    private void stylePieChart() {
        pieChart.setHoleRadius(75f);
        pieChart.setTransparentCircleRadius(61f);
        // Slice labels are off; the vertical legend on the right names each slice using the labels
        // set in renderSexChart.
        pieChart.setDrawEntryLabels(false);
        pieChart.getDescription().setText("");
        Legend legend = pieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setTextColor(Color.parseColor("#999999"));
        legend.setTextSize(12f);
        legend.setDrawInside(false);
        legend.setEnabled(true);

    }

    private void showProvincePicker() {
        // Returns without a dialog when renderProvinces has set provinceList to null or the list
        // is empty.
        if(provinceList == null || provinceList.size() == 0) return;

        //sheet view
        final PickerBindingBase binding = DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.dialog_choose_province, null, false);

        //the sheet dialog
        final Dialog mBottomSheetDialog = new Dialog(this, R.style.MaterialDialogSheet);
        mBottomSheetDialog.setContentView(binding.getRoot());
        mBottomSheetDialog.setCancelable(true);
        mBottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        // A full-width, wrap-content window with bottom gravity makes the dialog sit along the
        // bottom edge of the screen.
        mBottomSheetDialog.show();

        // Names follow provinceList order, so a picker value is also an index into provinceList.
        final String[] provinceNames = new String[provinceList.size()];
        for(int i=0; i<provinceList.size(); i++) {
            provinceNames[i] = provinceList.get(i).province;
        }
        // The local binding shadows the field, so this listener reaches the activity's views
        // through CustomerProfileActivity.this; clicking cancelButton applies the picked province
        // by showing its name, rendering its cities and closing the dialog.
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // selectedProvinceIndex always refers to the current provinceList.
                CustomerProfileActivity.this.binding.tvProvince.setText(provinceNames[selectedProvinceIndex]);
                renderCities(provinceList.get(selectedProvinceIndex).cityStatList);
                mBottomSheetDialog.dismiss();
            }
        });

        binding.picker.setDisplayedValues(provinceNames);
        binding.picker.setOnValueChangedListener(new NumberPickerView.OnValueChangedListener() {
            @Override
            public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                // Only records the index; nothing on screen changes until cancelButton is clicked,
                // and the value stays in the field across later openings.
                selectedProvinceIndex = newVal;
            }
        });
    }

    private void renderSexChart(List<CustomerProfile.SexStatList> sexStatLists) {

        List<PieEntry> pieEntryList = new ArrayList<>();
        // Each stat becomes one slice whose size is the parsed percent and whose label is the
        // stat's toString().
        for (CustomerProfile.SexStatList sexStat : sexStatLists) {
            pieEntryList.add(new PieEntry(MoneyFormatter.parsePercent(sexStat.percent), sexStat.toString()));
        }
        PieDataSet dataSet = new PieDataSet(pieEntryList, "");
        ArrayList<Integer> colors = new ArrayList<>();
        // The first two colors swap order depending on whether the first entry's genderDesc
        // matches the checked value; an empty list takes the else order, and a third color follows
        // for any third slice.
        if(sexStatLists.size() > 0 && sexStatLists.get(0).genderDesc.equals("女")) {
            colors.add(Color.parseColor("#f8766f"));
            colors.add(Color.parseColor("#3290e1"));
        } else {
            colors.add(Color.parseColor("#3290e1"));
            colors.add(Color.parseColor("#f8766f"));
        }
        colors.add(Color.parseColor("#7ad594"));
        dataSet.setColors(colors);
        dataSet.setDrawValues(false);
        PieData pieData = new PieData(dataSet);
        pieData.setDrawValues(false);
        pieChart.setData(pieData);
        pieChart.invalidate();
    }

    @Override
    public void onDateSelected(int dateType, final String startDate, final String endDate) {
        // Stored before the request so tab clicks can resend the same range.
        this.startDate = startDate;
        this.endDate = endDate;
        // The subscription is added to mCompositeDisposable; on error nothing is redrawn and the
        // previous charts stay as they were.
        mCompositeDisposable.add(RxUtils.subscribeWithContextCallback(this,
                ApiServices.getCrmService()
                        .getUserPortrait(startDate, endDate),
                new ErrorCallback<Response<CustomerProfile>>() {
                    @Override
                    public void onNext(Response<CustomerProfile> result) {
                        // renderAgeChart gets a fresh list holding the ageRangeStatList items,
                        // while the sex and province lists are passed on as returned.
                        CustomerProfile profile = result.result;
                        List<CustomerProfile.AgeRangeStatList> ageList = new ArrayList<>();
                        for (int i = 0; i < 1; i++) {
                            ageList.addAll(profile.ageRangeStatList);
                        }
                        renderAgeChart(ageList);
                        renderSexChart(profile.sexStatList);
                        renderProvinces(profile.provinceStatList);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                })
        );
    }

    public void renderAgeChart(List<CustomerProfile.AgeRangeStatList> list) {

        ArrayList<BarEntry> yVals1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Bar x is the list index and y the parsed percent; the stat object rides along as
            // entry data so the value formatter can print its raw percent and count.
            yVals1.add(new BarEntry(i, MoneyFormatter.parsePercent(list.get(i).percent), list.get(i)));
        }
        BarDataSet set1;
        set1 = new BarDataSet(yVals1, null);
        set1.setDrawIcons(false);
        set1.setColor(Color.parseColor("#3290e1"));
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        data.setBarWidth(0.5f);
        data.setValueTextColor(Color.parseColor("#999999"));
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                CustomerProfile.AgeRangeStatList list = (CustomerProfile.AgeRangeStatList) ((BarEntry)entry).getData();

                // Example: percent "30%" and count 12 would print as "30% 12".
                return list.percent+" "+list.count;
            }
        });

        XAxis xAxis = barChart.getXAxis();
        // One label per bar; with granularity 1 each label sits on a whole index.
        xAxis.setLabelCount(yVals1.size());
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {

                // Example: with three age ranges, value 1.0 gives the second range's ageRangeDesc,
                // while -1 or 3 give an empty label.
                int pos = (int)value;
                if (pos<0||pos> list.size()-1) {
                    return "";
                }
                return list.get(pos).ageRangeDesc;
            }
        });

        barChart.setData(data);
        barChart.invalidate();
    }

    public void renderProvinces(List<CustomerProfile.ProvinceStatList> provinceStatLists) {
        binding.llProvinces.removeAllViews();
        // An empty list clears both row containers and the province label and sets provinceList to
        // null, which keeps showProvincePicker from opening.
        if(provinceStatLists.size() == 0) {
            binding.llCities.removeAllViews();
            binding.tvProvince.setText("");
            provinceList = null;
            return;
        } else {
            provinceList = provinceStatLists;
            // A new list always starts at its first province, and the picker index is reset with
            // it so it cannot point past the new list.
            selectedProvinceIndex = 0;
            binding.tvProvince.setText(provinceStatLists.get(0).province);
            renderCities(provinceStatLists.get(0).cityStatList);
        }

        binding.llProvinces.removeAllViews();
        // One row per province shows its name, percent text and count; the bar width is only known
        // after layout, so it is set in a global layout listener.
        for (final CustomerProfile.ProvinceStatList provinceStatList : provinceStatLists) {
            final AbstractProgressBinding item = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.item_customer_province_city, null, false);
            item.titleTipText.setText(provinceStatList.province);
            item.percentText.setText(provinceStatList.percent);
            item.titleText.setText("" + provinceStatList.count);
            View view = item.getRoot();
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            item.progressView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    double parentWidth = item.getRoot().getWidth();
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) item.progressView.getLayoutParams();
                    // The bar spans 60% of the row width scaled by the percent: a 1000 px row with
                    // parsePercent giving 25 yields 1000 × 0.6 × 25 × 0.01 = 150 px.
                    int width = (int) (parentWidth * 0.6 * MoneyFormatter.parsePercent(provinceStatList.percent) * 0.01);
                    // Setting the same width again would lay the screen out again, endlessly.
                    if (lp.width != width) {
                        lp.width = width;
                        item.progressView.setLayoutParams(lp);
                    }
                }
            });
            binding.llProvinces.addView(view);
        }
    }

    public void renderCities(List<CustomerProfile.ProvinceStatList.CityStatList> cityStatLists) {
        // Replaces every city row; rows are built as in renderProvinces, with the same 60% width
        // rule and the same guard against relayout.
        binding.llCities.removeAllViews();
        for (final CustomerProfile.ProvinceStatList.CityStatList cityStatList : cityStatLists) {
            final AbstractProgressBinding item = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.item_customer_province_city, null, false);
            item.titleTipText.setText(cityStatList.city);
            item.percentText.setText(cityStatList.percent);
            item.titleText.setText("" + cityStatList.count);
            View view = item.getRoot();
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            item.progressView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    double parentWidth = item.getRoot().getWidth();
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) item.progressView.getLayoutParams();
                    int width = (int) (parentWidth * 0.6 * MoneyFormatter.parsePercent(cityStatList.percent) * 0.01);
                    if (lp.width != width) {
                        lp.width = width;
                        item.progressView.setLayoutParams(lp);
                    }
                }
            });
            binding.llCities.addView(view);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_profile);
        binding.setHandler(new ProfileHandler());
        initCharts();
        // The date listener is registered last, after the charts exist, since the response to
        // onDateSelected draws into them.
        binding.chooseDateView.setListener(this);
    }
}
