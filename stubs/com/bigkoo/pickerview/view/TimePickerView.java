/*
 * Stand-in for Android-PickerView's TimePickerView (com.contrarywind:Android-PickerView), which no
 * registry serves: a dialog with year, month, day, hour, minute and second wheels (those the
 * builder's type shows; wheels "year", "month", "day", "hour", "min", "second" in the layout, inside
 * "timepicker"), kept within the builder's date range.
 */
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {

    private static final String[] WHEEL_NAMES = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final WheelView[] wheels = new WheelView[6];
    /** Chosen year, month (1..12), day, hour, minute, second. */
    private final int[] values = new int[6];
    private final int[] lows = new int[6];
    private final int[] startValues;
    private final int[] endValues;

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar start = options.startDate;
        if (start == null) {
            start = Calendar.getInstance();
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        Calendar end = options.endDate;
        if (end == null) {
            end = Calendar.getInstance();
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        startValues = valuesOf(start);
        endValues = valuesOf(end);
        Calendar initial = options.date != null ? options.date : Calendar.getInstance();
        int[] chosen = valuesOf(initial);
        System.arraycopy(chosen, 0, values, 0, 6);
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) {
                View unused = byName(WHEEL_NAMES[i]);
                if (unused != null) {
                    unused.setVisibility(View.GONE);
                }
                continue;
            }
            final int level = i;
            WheelView wheel = wheel("timepicker", WHEEL_NAMES[i]);
            style(wheel);
            wheel.setCyclic(false);
            wheel.setLabel(options.label[i]);
            wheel.setOnItemSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    values[level] = lows[level] + index;
                    refresh(level + 1);
                }
            });
            wheels[i] = wheel;
        }
        refresh(0);
        customize();
    }

    private static int[] valuesOf(Calendar calendar) {
        int[] result = new int[6];
        for (int i = 0; i < 6; i++) {
            result[i] = calendar.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }
        return result;
    }

    /**
     * Recomputes the ranges from level on (a level is bounded by the range's ends only while all
     * levels above it sit on that end) and keeps each value within its range.
     */
    private void refresh(int from) {
        for (int level = from; level < 6; level++) {
            int low = sameAbove(level, startValues) ? startValues[level] : minOf(level);
            int high = sameAbove(level, endValues) ? endValues[level] : maxOf(level);
            if (high < low) {
                high = low;
            }
            lows[level] = low;
            values[level] = Math.max(low, Math.min(high, values[level]));
            if (wheels[level] != null) {
                wheels[level].setAdapter(new NumberAdapter(low, high));
                wheels[level].setCurrentItem(values[level] - low);
            }
        }
    }

    private boolean sameAbove(int level, int[] bound) {
        for (int i = 0; i < level; i++) {
            if (values[i] != bound[i]) {
                return false;
            }
        }
        return true;
    }

    private static int minOf(int level) {
        return level == 1 || level == 2 ? 1 : 0;
    }

    private int maxOf(int level) {
        switch (level) {
            case 0:
                return 9999;
            case 1:
                return 12;
            case 2:
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(values[0], values[1] - 1, 1);
                return month.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    /**
     * Hands the chosen date to the OnTimeSelectListener.
     */
    @Override
    public void returnData() {
        if (options.timeSelectListener == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        options.timeSelectListener.onTimeSelect(calendar.getTime(), clickView);
    }

    private static class NumberAdapter implements WheelAdapter<String> {

        private final int low;
        private final int high;

        NumberAdapter(int low, int high) {
            this.low = low;
            this.high = high;
        }

        @Override
        public int getItemsCount() {
            return high - low + 1;
        }

        @Override
        public String getItem(int index) {
            return String.valueOf(low + index);
        }
    }
}
