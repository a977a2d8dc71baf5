/*
 * Exposes a pager and two label-and-layout pairs as public final fields, set once by the
 * constructor; it declares no binding variables.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.view.ProductViewPager;

public abstract class MyQueDataBinding extends ViewDataBinding {

	public final ProductViewPager pager;
	public final LinearLayout dataLayout;
	public final TextView dataView;
	public final LinearLayout queLayout;
	public final TextView queView;

    /**
     * Parameters arrive in the order the subclass takes them from its slot array, not in the order
     * the fields are declared.
     */
    protected MyQueDataBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout dataLayout
        , TextView dataView
        , LinearLayout queLayout
        , TextView queView
        , ProductViewPager pager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dataLayout = dataLayout;
        this.dataView = dataView;
        this.queLayout = queLayout;
        this.queView = queView;
        this.pager = pager;
    }

}
