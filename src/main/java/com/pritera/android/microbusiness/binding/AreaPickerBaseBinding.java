/*
 * Exposes the province, city and district number pickers of an area-picker layout as public final
 * fields on a ViewDataBinding, so code holding the binding can reach the pickers directly; a
 * concrete subclass finds the three views and passes them in through the constructor.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.pritera.android.microbusiness.view.NumberPickerView;

public abstract class AreaPickerBaseBinding extends ViewDataBinding {
    // views
    public final NumberPickerView cityPicker;
    public final NumberPickerView districtPicker;
    public final NumberPickerView provincePicker;

    protected AreaPickerBaseBinding(DataBindingComponent bindingComponent, View view, int localFieldCount, NumberPickerView cityPicker, NumberPickerView districtPicker, NumberPickerView provincePicker) {
        super(bindingComponent, view, localFieldCount);
        this.cityPicker = cityPicker;
        this.districtPicker = districtPicker;
        this.provincePicker = provincePicker;
    }
}
