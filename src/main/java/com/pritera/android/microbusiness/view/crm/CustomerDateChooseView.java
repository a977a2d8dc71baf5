package com.pritera.android.microbusiness.view.crm;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AbstractDateChooseBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date range bar of the CRM analysis screens: today, the last 7 days, the last 30 days, or a
 * custom range picked as a start and an end date. Each choice is reported to the
 * OnDateSelectListener as the number of days back (0, 6, 30; -1 for a custom range) and the
 * range's first and last day as "yyyy-MM-dd".
 */
public class CustomerDateChooseView extends LinearLayout {

    /**
     * SimpleDateFormat is not thread-safe. Every use here is in a click or picker callback.
     */
    private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    private AbstractDateChooseBinding binding;
    private OnDateSelectListener listener;
    private String customStart;
    private String customEnd;

    public CustomerDateChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_customer_date_choose, this, true);
        binding.setSelectedDate(new DateClickHandler());
    }

    /**
     * Sets the listener and reports today at once, so the screen loads its first figures.
     */
    public void setListener(OnDateSelectListener listener) {
        this.listener = listener;
        // Reported with the first mark and 0 days back, so start and end are both today.
        selectDays(0, binding.yesterdayTriangle);
    }

    private void selectDays(int days, ImageView mark) {
        markSelected(mark);
        // Any preset hides the custom start and end fields.
        findViewById(R.id.customRangeLayout).setVisibility(GONE);
        Calendar calendar = Calendar.getInstance();
        String end = DATE_FORMAT.format(calendar.getTime());
        // Counted back from today, both ends inclusive: 6 spans seven calendar days and 30 spans
        // thirty-one.
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        report(days, DATE_FORMAT.format(calendar.getTime()), end);
    }

    private void markSelected(ImageView mark) {
        ImageView[] marks = {binding.yesterdayTriangle, binding.last7DaysTriangle,
                binding.last30DaysTriangle, binding.customerDaysTriangle};
        for (ImageView view : marks) {
            // INVISIBLE, not GONE, so the marks keep their space and the row does not shift.
            view.setVisibility(view == mark ? VISIBLE : INVISIBLE);
        }
    }

    private void report(int days, String start, String end) {
        if (listener != null) {
            listener.onDateSelected(days, start, end);
        }
    }

    /**
     * Reports the custom range once both ends are picked.
     */
    private void reportCustomRange() {
        // The picked days stay set after a preset is chosen, so going back to custom reports the
        // last range at once.
        if (customStart != null && customEnd != null) {
            report(-1, customStart, customEnd);
        }
    }

    private void pickDate(final TextView label, final boolean isStart) {
        // The picker shows only year, month and day. The chosen day goes to the label and to the
        // start or the end.
        new TimePickerBuilder(getContext(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String day = DATE_FORMAT.format(date);
                label.setText(day);
                if (isStart) {
                    customStart = day;
                } else {
                    customEnd = day;
                }
                reportCustomRange();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .build()
                .show(label);
    }

    /**
     * Click handler of the options, bound by the layout.
     */
    public class DateClickHandler {

        public void onYesterdayClick(View view) {
            selectDays(0, binding.yesterdayTriangle);
        }

        public void onLast7DaysClick(View view) {
            selectDays(6, binding.last7DaysTriangle);
        }

        public void onLast30DaysClick(View view) {
            selectDays(30, binding.last30DaysTriangle);
        }

        public void onCustomerDaysClick(View view) {
            // This option computes no range; it reports only when both ends were picked before.
            markSelected(binding.customerDaysTriangle);
            findViewById(R.id.customRangeLayout).setVisibility(VISIBLE);
            reportCustomRange();
        }

        public void onOptionFiveClick(View view) {
            // Option five picks the start day and option six the end day.
            pickDate(binding.optionFiveLabel, true);
        }

        public void onOptionSixClick(View view) {
            pickDate(binding.optionSixLabel, false);
        }
    }

    public interface OnDateSelectListener {
        void onDateSelected(int days, String startDate, String endDate);
    }
}
