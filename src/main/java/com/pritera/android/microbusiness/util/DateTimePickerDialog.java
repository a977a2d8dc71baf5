/*
 * An alert dialog that lets the user pick a date and a 24-hour time together, then hands the
 * values to a DateTimeSetListener. The constructor seeds both pickers with the current moment and
 * builds the dialog in the order initTitleAndButtons, initView, findViews, initPickers, so the
 * picker fields exist before anything reads them. Every date or time change and every show
 * rewrites the title with the picked value. The positive button's click handling is replaced so
 * the dialog closes only after isValid passes and the listener has been told.
 */
package com.pritera.android.microbusiness.util;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.pritera.android.microbusiness.R;

import java.util.Calendar;

/**
 * 带有时间的日期选择器
 */
public class DateTimePickerDialog extends AlertDialog implements DatePicker.OnDateChangedListener,
        TimePicker.OnTimeChangedListener {
    private DatePicker datePicker;
    private TimePicker timePicker;
    private DateTimeSetListener listener;
    private boolean timePickerHidden;
    /**
     * Start values are captured once from Calendar at construction. The month is zero-based, as in
     * Calendar and DatePicker, so January is 0.
     */
    private int initialYear;
    private int initialMonth;
    private int initialDay;
    private int initialHour;
    private int initialMinute;

    /**
     * Cancelable is off, so back or an outside tap won't close the dialog; only the buttons do.
     */
    public DateTimePickerDialog(Context context, DateTimeSetListener callBack) {
        super(context);
        listener = callBack;
        this.setCancelable(false);
        // 初始化成今天
        Calendar calendar = Calendar.getInstance();
        initialYear = calendar.get(Calendar.YEAR);
        initialMonth = calendar.get(Calendar.MONTH);
        initialDay = calendar.get(Calendar.DAY_OF_MONTH);
        initialHour = calendar.get(Calendar.HOUR_OF_DAY);
        initialMinute = calendar.get(Calendar.MINUTE);
        initTitleAndButtons();
    }

    /**
     * Uses reflection to write a private boolean named mShowing on the dialog's direct superclass.
     * If that class doesn't declare the field, the exception is printed and the dialog is left
     * untouched. Only the pre-API-8 click path calls this.
     */
    private void setDialogShowing(DialogInterface dialog, boolean flag) {
        try {
            java.lang.reflect.Field field = dialog.getClass()
                    .getSuperclass().getDeclaredField("mShowing");
            field.setAccessible(true);
            field.set(dialog, flag);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private void initTitleAndButtons() {
        setTitle("选择时间");
        // Both buttons are created here with no listener so that they exist; initPickers later
        // replaces the positive button's behavior.
        setButton(BUTTON_POSITIVE, "设置", (OnClickListener) null);
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
        initView();
    }

    private void findViews(View superView) {
        datePicker = (DatePicker) superView.findViewById(R.id.datePicker);
        timePicker = (TimePicker) superView.findViewById(R.id.timePicker);
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the dialog attaches the view through setView. The
        // picker lookups depend on this view, so findViews must run after inflation.
        View superView = inflater.inflate(R.layout.view_date_time, null);
        setView(superView);
        findViews(superView);
        initPickers();
    }

    private void initPickers() {
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(initialHour);
        timePicker.setCurrentMinute(initialMinute);
        timePicker.setOnTimeChangedListener(this);
        // init sets the start date and registers this class for date changes in one call, which is
        // why onDateChanged fires for later edits.
        datePicker.init(initialYear, initialMonth, initialDay, this);
        // On API 8 and up, the positive button is reachable once the dialog is shown, so its View
        // listener is swapped in from onShow. That listener replaces the dialog's own click
        // handling, so dismiss runs only when isValid is true.
        if (Build.VERSION.SDK_INT >= 8) {
            setOnShowListener(new OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    Button b = getButton(BUTTON_POSITIVE);
                    b.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            if (isValid()) {
                                notifyDateTimeSet();
                                dismiss();
                            }
                        }
                    });
                }
            });
        } else {
            // Older platforms lack OnShowListener, so the positive button gets a dialog listener
            // instead. setDialogShowing then decides whether the click closes the dialog.
            setButton(BUTTON_POSITIVE, "设置", new OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (isValid()) {
                        notifyDateTimeSet();
                        setDialogShowing(dialog, true);   //指定下一步要关闭
                        dismiss();
                    } else {
                        setDialogShowing(dialog, false);  //指定下一步不关闭
                    }
                }
            });
        }
    }

    /**
     * Passes the picker values straight through, so month is zero-based and hour runs 0 to 23.
     * With no listener, the click still dismisses.
     */
    private void notifyDateTimeSet() {
        if (listener != null) {
            listener.onDateTimeSet(datePicker, datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                    timePicker, timePicker.getCurrentHour(), timePicker.getCurrentMinute());
        }
    }

    /**
     * Returns true, so every positive click notifies and closes.
     */
    private boolean isValid() {
        return true;
    }

    /**
     * Month is shifted by one for display, and each field is padded to two digits. Month index 0,
     * day 5, hour 9 and minute 7 give "/01/05 09:07" after the four-digit year.
     */
    private void updateTitle() {
        setTitle(String.format("%02d/%02d/%02d %02d:%02d", datePicker.getYear(), datePicker.getMonth() + 1,
                datePicker.getDayOfMonth(), timePicker.getCurrentHour(), timePicker.getCurrentMinute()));
    }

    /**
     * GONE removes the picker from the layout, but its time values are still read and passed to
     * the listener.
     */
    public void hideTimePicker() {
        if (timePicker != null) {
            timePickerHidden = true;
            timePicker.setVisibility(View.GONE);
        }
    }

    public void setDate(int year, int month, int date) {
        if (datePicker != null) {
            datePicker.updateDate(year, month, date);
        }
    }

    @Override
    public void onDateChanged(DatePicker datePicker, int i, int i1, int i2) {
        updateTitle();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        int year = savedInstanceState.getInt("year");
        int month = savedInstanceState.getInt("month");
        int day = savedInstanceState.getInt("day");
        datePicker.updateDate(year, month, day);

        int hour = savedInstanceState.getInt("hour");
        int minute = savedInstanceState.getInt("minute");
        timePicker.setIs24HourView(savedInstanceState.getBoolean("is_24_hour"));
        timePicker.setCurrentHour(hour);
        timePicker.setCurrentMinute(minute);
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle state = super.onSaveInstanceState();
        state.putInt("year", datePicker.getYear());
        state.putInt("month", datePicker.getMonth());
        state.putInt("day", datePicker.getDayOfMonth());
        state.putBoolean("is_24_hour", timePicker.is24HourView());
        state.putInt("hour", timePicker.getCurrentHour());
        state.putInt("minute", timePicker.getCurrentMinute());
        return state;
    }

    @Override
    public void onTimeChanged(TimePicker timePicker, int i, int i1) {
        updateTitle();
    }

    @Override
    public void show() {
        // The title is rewritten after showing, replacing the "选择时间" text set in the constructor.
        super.show();
        updateTitle();
    }

    public interface DateTimeSetListener {
        void onDateTimeSet(DatePicker datePicker, int year, int month, int date,
                           TimePicker timePicker, int hourOfDay, int minute);
    }
}
