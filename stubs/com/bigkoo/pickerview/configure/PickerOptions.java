/*
 * Stand-in for Android-PickerView's PickerOptions (com.contrarywind:Android-PickerView), which no
 * registry serves: what a builder collected for its picker.
 */
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public Context context;
    public int layoutRes;
    public CustomListener customListener;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    /** Year, month, day, hours, minutes, seconds wheels shown. */
    public boolean[] type = {true, true, true, false, false, false};
    /** Text after the items of each time wheel. */
    public String[] label = {"", "", "", "", "", ""};
    public int dividerColor;
    /** Item text size, sp. */
    public int textSizeContent = 18;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    /** Shown as a centred dialog rather than across the bottom. */
    public boolean isDialog;
    public int option1;
    public int option2;
    public int option3;
}
