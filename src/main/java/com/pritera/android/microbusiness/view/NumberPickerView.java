package com.pritera.android.microbusiness.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * Wheel picker over a list of texts: setDisplayedValues fills it, the listener hears the chosen
 * index change.
 */
public class NumberPickerView extends NumberPicker {

    public interface OnValueChangedListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    public NumberPickerView(Context context) {
        super(context);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows these texts as values 0 to length - 1, starting at the first.
     */
    @Override
    public void setDisplayedValues(String[] displayedValues) {
        // The range must match the texts before they are set, in either direction.
        super.setDisplayedValues(null);
        // The minimum is set before the maximum.
        setMinValue(0);
        // A null or empty list leaves the range at 0 to 0.
        setMaxValue(displayedValues == null || displayedValues.length == 0 ? 0 : displayedValues.length - 1);
        super.setDisplayedValues(displayedValues);
        setValue(0);
        // The wheel stops at the first and last text instead of wrapping.
        setWrapSelectorWheel(false);
    }

    public void setOnValueChangedListener(final OnValueChangedListener listener) {
        // A null listener clears it. Otherwise the listener is wrapped so it gets this
        // NumberPickerView. The NumberPicker setter with its own listener type is still callable.
        super.setOnValueChangedListener(listener == null ? null : new OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                listener.onValueChange(NumberPickerView.this, oldVal, newVal);
            }
        });
    }
}
