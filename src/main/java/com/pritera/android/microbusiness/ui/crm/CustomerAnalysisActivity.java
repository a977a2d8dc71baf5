/*
 * Shows a customer purchase breakdown for a chosen date range as a pie chart of new versus old
 * customers, plus a ranked list of the top five customers. Two tabs switch between transaction
 * amount and transaction count. Both a tab click and a date pick go through onDateSelected, which
 * stores the range and calls the endpoint matching selectedTab. The result then fills the chart,
 * the labels beside it and the top-five rows. selectedTab and dateType are shared state that
 * buildCenterSuffix reads to word the chart's center text.
 */
package com.pritera.android.microbusiness.ui.crm;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.CustomerAnalysisBaseBinding;
import com.pritera.android.microbusiness.binding.TotalItemBindingBase;
import com.pritera.android.microbusiness.data.model.crm.CustomerPurchaseAmount;
import com.pritera.android.microbusiness.data.model.crm.CustomerPurchaseNum;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.ui.DarkStatusActivity;
import com.pritera.android.microbusiness.util.CommonUtil;
import com.pritera.android.microbusiness.util.MoneyFormatter;
import com.pritera.android.microbusiness.view.crm.CustomerDateChooseView;

import java.util.ArrayList;
import java.util.List;

public class CustomerAnalysisActivity extends DarkStatusActivity implements CustomerDateChooseView.OnDateSelectListener {

    private CustomerAnalysisBaseBinding binding;
    private PieChart pieChart;
    /**
     * Last range received from the date view, kept so a tab click can query the same range again.
     */
    private String startDate, endDate;

    /**
     * Text colors for the top-five quantity labels, picked by rank position alongside rankIcons;
     * both arrays have five entries.
     */
    private String[] colors = new String[]{"#f8766f", "#f8a76f", "#f0c065", "#d5d14b", "#c1df59"};
    private int[] rankIcons = new int[]{R.drawable.ic_top1, R.drawable.ic_top2, R.drawable.ic_top3, R.drawable.ic_top4, R.drawable.ic_top5};

    /**
     * Active tab, compared by identity with binding.tvFirstAction and binding.tvSecondAction to
     * choose the endpoint and the center-text unit.
     */
    private TextView selectedTab;

    /**
     * Period code from the date view; buildCenterSuffix recognises 0, 6 and 30.
     */
    private int dateType = 0;


    /**
     * Bound as the layout's listener; each click restyles both tabs as a pair and reloads data for
     * the stored range.
     */
    public class TabClickHandler {
        /**
         * Reads binding, so it must be built only after the content view is bound, as onCreate
         * does.
         */
        public TabClickHandler() {
            selectedTab = binding.tvFirstAction;
        }

        public void onAmountTabClick(View view) {
            selectedTab = (TextView) view;

            binding.tvFirstAction.setBackgroundResource(R.drawable.bg_customer_radio_left_blue);
            binding.tvSecondAction.setBackgroundResource(R.drawable.bg_customer_radio_right_gray);

            binding.tvFirstAction.setTextColor(Color.parseColor("#ffffff"));
            binding.tvSecondAction.setTextColor(Color.parseColor("#999999"));

            // Refetches with the stored type and range so the chart switches to amount data
            // without a new date pick.
            onDateSelected(dateType, startDate, endDate);

        }

        public void onCountTabClick(View view) {
            selectedTab = (TextView) view;
            binding.tvFirstAction.setBackgroundResource(R.drawable.bg_customer_radio_left_gray);
            binding.tvSecondAction.setBackgroundResource(R.drawable.bg_customer_radio_right_blue);

            binding.tvFirstAction.setTextColor(Color.parseColor("#999999"));
            binding.tvSecondAction.setTextColor(Color.parseColor("#ffffff"));

            // Same reload as the amount tab; since selectedTab is now the second tab,
            // onDateSelected calls the count endpoint.
            onDateSelected(dateType, startDate, endDate);
        }
    }

    /**
     * Joins the figure with the period and unit suffix, e.g. amount "12" gives "12\n今天交易总额\n（元）"
     * when dateType is 0 on the amount tab.
     */
    private SpannableString buildCenterText(String amount) {

        String centerText = amount + buildCenterSuffix();

        int tradeTextColor = Color.parseColor("#333333");
        int unitTextColor = Color.parseColor("#999999");

        SpannableString s = new SpannableString(centerText);
        // Dark color spans the figure plus one more character, the suffix's leading newline, so
        // the range is 0 to 3 for "12".
        s.setSpan(new ForegroundColorSpan(tradeTextColor), 0, amount.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Grey and the half-size span below start at the figure's end, so the suffix reads as a
        // smaller caption under the number.
        s.setSpan(new ForegroundColorSpan(unitTextColor), amount.length(), centerText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        s.setSpan(new RelativeSizeSpan(.5f), amount.length(), centerText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return s;
    }

    /**
     * Fills the side labels with formatted new and old customer amounts, then rebuilds the pie
     * from the two percentage strings.
     */
    private void showAmountChart(CustomerPurchaseAmount amount) {

        binding.tvNew.setText("新客交易额（元）");
        binding.tvNewAmount.setText(MoneyFormatter.formatMoney(amount.customerAmount));

        binding.tvOld.setText("老客交易额（元）");
        binding.tvOldAmount.setText(MoneyFormatter.formatMoney(amount.oldCustomerAmount));

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        float customerPercentFloat = MoneyFormatter.parsePercent(amount.customerPercent);
        float oldCustomerPercentFloat = MoneyFormatter.parsePercent(amount.oldCustomerPercent);

        // A zero share adds no entry, so no empty slice or outside label is drawn; with one entry
        // left, that slice takes the first color.
        if (customerPercentFloat != 0) {
            entries.add(new PieEntry(customerPercentFloat, "新客交易额占比", amount.customerPercent));
        }
        if (oldCustomerPercentFloat != 0) {
            entries.add(new PieEntry(oldCustomerPercentFloat, "老客交易额占比", amount.oldCustomerPercent));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();

        // Colors go to entries in order: blue for the first entry added, orange for the second.
        colors.add(Color.parseColor("#3290e1"));
        colors.add(Color.parseColor("#ff8946"));

        dataSet.setColors(colors);

        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        // Values are drawn outside the ring on leader lines, since the 90 percent hole in
        // initChart leaves no room inside the slices.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setValueLineColor(Color.parseColor("#999999"));
        dataSet.setValueTextColor(Color.parseColor("#999999"));

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                // Ignores the numeric value and prints the original percent string stored as entry
                // data, followed by the label, e.g. "40% 新客交易额占比".
                PieEntry pieEntry = (PieEntry) entry;
                return (String) pieEntry.getData() + " " + pieEntry.getLabel();
            }
        });
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.parseColor("#999999"));
        pieChart.setData(data);

        // Center shows the formatted total with the period and unit suffix.
        pieChart.setCenterText(buildCenterText(MoneyFormatter.formatMoney(amount.totalAmount)));

        pieChart.invalidate();
    }

    /**
     * Mirrors showAmountChart for counts: quantities are shown as plain integers and the center
     * total is totalQuantity.
     */
    private void showNumChart(CustomerPurchaseNum amount) {

        binding.tvNew.setText("新客成交数");
        binding.tvNewAmount.setText(amount.customerQuantity + "");

        binding.tvOld.setText("老客成交数");
        binding.tvOldAmount.setText(amount.oldCustomerQuantity + "");

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        float customerPercentFloat = MoneyFormatter.parsePercent(amount.customerPercent);
        float oldCustomerPercentFloat = MoneyFormatter.parsePercent(amount.oldCustomerPercent);

        if (customerPercentFloat != 0) {
            entries.add(new PieEntry(customerPercentFloat, "新客交易数占比", amount.customerPercent));
        }
        if (oldCustomerPercentFloat != 0) {
            entries.add(new PieEntry(oldCustomerPercentFloat, "老客交易数占比", amount.oldCustomerPercent));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();

        colors.add(Color.parseColor("#3290e1"));
        colors.add(Color.parseColor("#ff8946"));

        dataSet.setColors(colors);

        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setValueLineColor(Color.parseColor("#999999"));
        dataSet.setValueTextColor(Color.parseColor("#999999"));

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                PieEntry pieEntry = (PieEntry) entry;
                return (String) pieEntry.getData() + " " + pieEntry.getLabel();
            }
        });
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.parseColor("#999999"));
        pieChart.setData(data);

        pieChart.setCenterText(buildCenterText(amount.totalQuantity + ""));

        pieChart.invalidate();
    }

    /**
     * Rebuilds the ranked rows; a null list returns early and leaves the rows from the previous
     * load in place.
     */
    private void showTop5Customers(List<CustomerPurchaseNum.Top5CustomerList> customerList) {

        if (customerList == null) {
            return;
        }

        // Clears earlier rows so a reload does not stack a second set below them.
        binding.top5Layout.removeAllViews();

        for (int i = 0; i < customerList.size(); i++) {

            TotalItemBindingBase itemBinding = DataBindingUtil.inflate(getLayoutInflater(),
                    R.layout.item_top_5_customer, null, false);

            // Position i picks the i-th rank icon and quantity color, so row order follows the
            // server's list order.
            itemBinding.imgTop.setImageResource(rankIcons[i]);
            itemBinding.tvTotalQuantity.setTextColor(Color.parseColor(colors[i]));

            itemBinding.tvCustomerName.setText(customerList.get(i).customerName);
            itemBinding.tvTotalQuantity.setText(getString(R.string.buy_num, customerList.get(i).totalQuantity + ""));
            itemBinding.tvTotalAmount.setText(getString(R.string.sell_amount, MoneyFormatter.formatMoney(customerList.get(i).totalAmount)));

            // Inflating with a null parent gives the row root no layout params, so a full-width,
            // 58dp-high size is set here.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    CommonUtil.dpToPx(this, 58));

            View itemView = itemBinding.getRoot();
            itemView.setLayoutParams(layoutParams);

            binding.top5Layout.addView(itemView);
        }
    }

    /**
     * Builds the period and unit part of the center text; a dateType other than 0, 6 or 30 adds no
     * period line, leaving only the unit.
     */
    private String buildCenterSuffix() {
        StringBuilder centerText = new StringBuilder();
        switch (dateType) {
            case 0:
                centerText.append("\n今天交易");
                break;
            case 6:
                centerText.append("\n一周交易");
                break;
            case 30:
                centerText.append("\n一个月交易");
                break;
        }
        // The count tab gives "总数\n（个）" and any other selection gives the amount unit, e.g.
        // dateType 30 on the count tab yields "\n一个月交易总数\n（个）".
        centerText.append(selectedTab == binding.tvSecondAction ? "总数\n（个）" : "总额\n（元）");
        return centerText.toString();
    }

    /**
     * Sets the chart's fixed look once; the data methods later replace only the data and center
     * text.
     */
    public void initChart() {
        // Resets to the amount tab so the first date selection loads amount data.
        selectedTab = binding.tvFirstAction;

        pieChart = (PieChart) findViewById(R.id.pieChartTrade);

        pieChart.setExtraOffsets(10, 10, 10, 10);

        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);

        // A 90 percent hole leaves a thin ring and room for the two-line center text.
        pieChart.setHoleRadius(90f);

        pieChart.setDrawCenterText(false);

        pieChart.setRotationAngle(90);

        pieChart.getLegend().setEnabled(false);

        // The final call wins, so center text is drawn; the earlier false has no lasting effect.
        pieChart.setDrawCenterText(true);
        pieChart.setCenterTextColor(Color.parseColor("#333333"));
        pieChart.setCenterTextSize(25);
        // Slice labels are off because the value formatter already puts each label in the outside
        // value text.
        pieChart.setDrawEntryLabels(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding is assigned before TabClickHandler is created, since its constructor reads
        // binding.tvFirstAction.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_analysis);
        binding.setListener(new TabClickHandler());

        // The chart and selectedTab are set up before the date view listener is attached, because
        // results from onDateSelected draw on pieChart.
        initChart();
        binding.chooseDateView.setListener(CustomerAnalysisActivity.this);
    }

    @Override
    public void onDateSelected(int dateType, String start, String end) {
        startDate = start;
        endDate = end;

        this.dateType = dateType;

        if (selectedTab == binding.tvFirstAction) {
            // The subscription goes into mCompositeDisposable with the activity's other
            // subscriptions; the response feeds both the chart and the top-five list.
            mCompositeDisposable.add(RxUtils.subscribeWithContextCallback(this, ApiServices.getCrmService().statCustomerPurchaseAmount(start, end),
                    new ErrorCallback<Response<CustomerPurchaseAmount>>() {
                        @Override
                        public void onNext(Response<CustomerPurchaseAmount> response) {
                            showAmountChart(response.result);
                            showTop5Customers(response.result.top5CustomerList);
                        }

                        @Override
                        public void onError(Throwable error) {

                        }
                    }));
        } else {
            // The count endpoint is used whenever selectedTab is not the first tab.
            mCompositeDisposable.add(RxUtils.subscribeWithContextCallback(this, ApiServices.getCrmService().statCustomerPurchaseNum(start, end),
                    new ErrorCallback<Response<CustomerPurchaseNum>>() {
                        @Override
                        public void onNext(Response<CustomerPurchaseNum> response) {
                            showNumChart(response.result);
                            showTop5Customers(response.result.top5CustomerList);
                        }

                        @Override
                        public void onError(Throwable error) {

                        }
                    }));
        }
    }
}
