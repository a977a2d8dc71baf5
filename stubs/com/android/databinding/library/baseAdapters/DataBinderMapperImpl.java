/*
 * Stand-in for the mapper the data-binding compiler writes for the library
 * com.android.databinding:adapters (com.android.databinding.library.baseAdapters.DataBinderMapperImpl),
 * which the served 1.3.1 AAR does not hold. That library has no layouts, so it maps none.
 */
package com.android.databinding.library.baseAdapters;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }
}
