/*
 * Shows product sales statistics for a chosen date range: a ring chart of unsold against sold
 * product counts, a ring chart of top-five against other sales amount, and a top-five product
 * list. Date choices arrive through onDateSelected, which updates the period captions, fetches
 * StaProductSell and renders all three views from that one result. renderTop5List caches the
 * result in stats so that TabSwitchListener can redraw the list by quantity or by amount without a
 * new request; selectedTab records which tab is active.
 */
package com.pritera.android.microbusiness.ui.crm;

import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.BaseProductsAnalysisBinding;
import com.pritera.android.microbusiness.binding.SellItemBindingBase;
import com.pritera.android.microbusiness.data.model.crm.StaProductSell;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.ui.DarkStatusActivity;
import com.pritera.android.microbusiness.util.MoneyFormatter;
import com.pritera.android.microbusiness.util.WeChatHelper;
import com.pritera.android.microbusiness.view.crm.CustomerDateChooseView;

import java.util.ArrayList;
import java.util.List;

public class ProductsAnalysisActivity extends DarkStatusActivity implements CustomerDateChooseView.OnDateSelectListener {

    private PieChart sellAmountChart;
    private PieChart sellCountChart;

    /**
     * This is the tab whose ranking renderTop5List shows. It is compared by identity with
     * binding.btnPreviousTab.
     */
    private TextView selectedTab;

    /**
     * renderTop5List indexes both arrays by row position, so a top list longer than five entries
     * would run past their end.
     */
    private String[] rankColors = {"#f8766f", "#f8a76f", "#f0c065", "#d5d14b", "#c1df59"};
    private int[] rankIcons = {R.drawable.ic_top1, R.drawable.ic_top2, R.drawable.ic_top3, R.drawable.ic_top4, R.drawable.ic_top5};

    private BaseProductsAnalysisBinding binding;

    private StaProductSell stats;

    /**
     * These are period-dependent captions. onDateSelected sets them, and they are read when the
     * charts are rendered.
     */
    private String amountCenterLabel = "\n今天交易总额\n（元）";
    private String sellCountLabel = "今天商品总销量（件）";

    /**
     * The value is drawn dark and the label grey at half size. The label must be non-empty,
     * because the dark span ends one character past the value. For value "12" and a label of a
     * newline followed by X, the full text has length 4: the dark span covers 0–3 and the grey
     * half-size spans cover 2–4, so only "12" keeps full size.
     */
    private SpannableString generateCenterSpannableText(String value, String label) {

        String fullText = value + label;
        SpannableString s = new SpannableString(fullText);

        s.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, value.length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        s.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), value.length(), fullText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        s.setSpan(new RelativeSizeSpan(0.5f), value.length(), fullText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return s;

    }

    private void renderSellCountChart(StaProductSell sta) {
        // Zero counts are left out, so no empty slice is drawn. Colours are applied in entry
        // order, so when noSellNum is 0 the sold slice takes the first colour. If both counts are
        // 0, the data set is empty.
        ArrayList<PieEntry> entries = new ArrayList<>();

        if (sta.noSellNum != 0) {
            entries.add(new PieEntry(sta.noSellNum, "无销售商品", sta.noSellNum));
        }

        if (sta.hasSellNum != 0) {
            entries.add(new PieEntry(sta.hasSellNum, "有销售商品", sta.hasSellNum));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(0.1f);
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

        // setupChart turns percent mode on, but this formatter ignores value and prints the
        // entry's data with its label. For example, noSellNum 3 gives "3 无销售商品".
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                PieEntry pieEntry = (PieEntry) entry;
                return pieEntry.getData() + " " + pieEntry.getLabel();
            }
        });

        data.setValueTextSize(11f);
        data.setValueTextColor(Color.parseColor("#999999"));

        // The centre shows forSellNum with a fixed caption that does not depend on the chosen
        // period.
        sellCountChart.setCenterText(generateCenterSpannableText(sta.forSellNum + "", "\n在售商品\n（件）"));
        sellCountChart.setData(data);
        sellCountChart.invalidate();
    }

    private void renderSellAmountChart(StaProductSell sta) {
        // This text row shows the period's total units sold, captioned with sellCountLabel from
        // onDateSelected.
        binding.tvDate.setText(sellCountLabel);
        binding.tvDateCount.setText("" + sta.sellTotalNum);

        ArrayList<PieEntry> entries = new ArrayList<>();

        if (sta.top5Amount != 0) {
            entries.add(new PieEntry(sta.top5Amount, "Top5商品交易额", sta.top5Amount));
        }

        if (sta.otherAmount != 0) {
            entries.add(new PieEntry(sta.otherAmount, "其他商品", sta.otherAmount));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(0.1f);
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

        // getData holds the amount passed to PieEntry; it is cast back to float and formatted as
        // money ahead of the label.
        data.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
                PieEntry pieEntry = (PieEntry) entry;
                return MoneyFormatter.formatMoney((float) pieEntry.getData()) + " " + pieEntry.getLabel();
            }
        });

        data.setValueTextSize(11f);
        data.setValueTextColor(Color.parseColor("#999999"));

        sellAmountChart.setCenterText(generateCenterSpannableText(MoneyFormatter.formatMoney(sta.totalAmount), amountCenterLabel));
        sellAmountChart.setData(data);
        // notifyDataSetChanged makes the chart recompute from the new data before invalidate
        // redraws it.
        sellAmountChart.notifyDataSetChanged();

        sellAmountChart.invalidate();
    }

    private void renderTop5List(StaProductSell stats) {
        // stats is still null when a tab is pressed before the first load, so nothing is drawn.
        if (stats == null) {
            return;
        }

        // The result is cached so that tab switches can redraw the list without another request.
        this.stats = stats;

        // The left tab ranks products by quantity sold, the right one by amount.
        List<StaProductSell.Top5SellNum> top5List;
        if (selectedTab == binding.btnPreviousTab) {
            top5List = stats.top5SellNumList;
        } else {
            top5List = stats.top5SellAmountList;
        }

        // Rows are rebuilt from scratch on each call, so switching tabs or dates never stacks old
        // rows.
        binding.llRoot.removeAllViews();

        for (int i = 0; i < top5List.size(); i++) {
            StaProductSell.Top5SellNum top5SellNum = top5List.get(i);
            SellItemBindingBase item = DataBindingUtil.inflate(getLayoutInflater(), R.layout.item_top_5_products, null, false);
            item.imgTop.setImageResource(rankIcons[i]);
            item.tvSellNum.setTextColor(Color.parseColor(rankColors[i]));
            WeChatHelper.getInstance().loadWithDrawable(item.imgCover, top5SellNum.productImg, ContextCompat.getDrawable(ProductsAnalysisActivity.this, R.drawable.img_placeholder_product));
            item.tvTitle.setText(top5SellNum.productName);
            item.tvSellNum.setText(getString(R.string.sell_num, "" + top5SellNum.sellNum));
            item.tvSellAmount.setText(getString(R.string.sell_amount, MoneyFormatter.formatMoney(top5SellNum.sellAmount)));
            View view = item.getRoot();
            binding.llRoot.addView(view);
        }

    }

    @Override
    public void onDateSelected(int days, String fromDate, String toDate) {
        if (days != -1) {
            if (days == 0) {
                amountCenterLabel = "\n今天交易总额\n（元）";
                sellCountLabel = "今天商品总销量（件）";
            } else if (days == 6) {
                amountCenterLabel = "\n一周交易总额\n（元）";
                sellCountLabel = "一周商品总销量（件）";
            } else if (days == 30) {
                amountCenterLabel = "\n一个月交易总额\n（元）";
                sellCountLabel = "一个月商品总销量（件）";
            }
        }
        // Both charts are drawn from the same result before renderTop5List caches it in stats.
        mCompositeDisposable.add(RxUtils.subscribeWithContext(this, ApiServices.getCrmService().statProductSell(fromDate, toDate),
                new ErrorCallback<Response<StaProductSell>>() {
                    @Override
                    public void onNext(Response<StaProductSell> response) {
                        renderSellCountChart(response.result);
                        renderSellAmountChart(response.result);
                        renderTop5List(response.result);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    /**
     * Sets up a thin ring chart: the hole takes 90 percent of the radius, and the legend,
     * description and slice labels are off. The centre shows "0" with the given caption until data
     * arrives. setDrawCenterText is called with false and then true, so the centre text is shown.
     */
    public void setupChart(PieChart chart, String label) {
        chart.setExtraOffsets(10, 10, 10, 10);

        chart.setUsePercentValues(true);
        chart.getDescription().setEnabled(false);

        chart.setDragDecelerationFrictionCoef(0.95f);

        chart.setDrawHoleEnabled(true);
        chart.setHoleColor(Color.WHITE);

        chart.setHoleRadius(90f);
        chart.setDrawCenterText(false);

        chart.setRotationAngle(90f);
        chart.getLegend().setEnabled(false);

        chart.setDrawCenterText(true);
        chart.setCenterText(generateCenterSpannableText("0", label));
        chart.setCenterTextColor(Color.parseColor("#333333"));
        chart.setCenterTextSize(25f);
        chart.setDrawEntryLabels(false);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_products_analysis);
        // This must follow setContentView, because the TabSwitchListener constructor reads
        // binding.btnPreviousTab to set the default tab.
        binding.setHandler(new TabSwitchListener());

        sellCountChart = binding.pieChartNum;
        sellAmountChart = binding.pieChartAmount;

        setupChart(binding.pieChartNum, "\n在售商品\n（件）");
        // These captions are replaced on the first render. The amount chart then uses
        // amountCenterLabel, and the count chart uses its own fixed caption.
        setupChart(binding.pieChartAmount, "\n昨日交易总额\n（元)");

        // Data loads only after the date view reports a selection through onDateSelected.
        binding.dateChooseView.setListener(this);
    }

    /**
     * This handler is given to the layout through setHandler. Each tab method restyles both tabs
     * and redraws the cached top list.
     */
    public class TabSwitchListener {

        /**
         * Makes the quantity ranking the default before any tab is pressed.
         */
        public TabSwitchListener() {
            selectedTab = binding.btnPreviousTab;
        }

        /**
         * Marks the pressed view as selected, swaps both tabs' backgrounds and text colours, and
         * re-renders from stats, which does nothing before the first load.
         */
        public void selectLeftTab(View view) {
            selectedTab = (TextView) view;

            binding.btnPreviousTab.setBackgroundResource(R.drawable.bg_customer_radio_left_blue);
            binding.btnNextTab.setBackgroundResource(R.drawable.bg_customer_radio_right_gray);

            binding.btnPreviousTab.setTextColor(Color.parseColor("#ffffff"));
            binding.btnNextTab.setTextColor(Color.parseColor("#999999"));

            renderTop5List(stats);
        }

        /**
         * Mirrors selectLeftTab for the right, amount-ranked tab.
         */
        public void selectRightTab(View view) {
            selectedTab = (TextView) view;

            binding.btnPreviousTab.setBackgroundResource(R.drawable.bg_customer_radio_left_gray);
            binding.btnNextTab.setBackgroundResource(R.drawable.bg_customer_radio_right_blue);

            binding.btnPreviousTab.setTextColor(Color.parseColor("#999999"));
            binding.btnNextTab.setTextColor(Color.parseColor("#ffffff"));

            renderTop5List(stats);
        }

    }
}
