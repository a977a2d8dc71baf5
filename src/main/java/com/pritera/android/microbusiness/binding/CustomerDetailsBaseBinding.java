/*
 * Declares the abstract binding for the customer-details screen. Its final fields give callers the
 * action icons, gender badge, tab layout, pager and bottom bar, all captured at construction. Two
 * protected fields hold the Customer and the ActionClickHandler that the subclass's setters store.
 * CustomerDetailsBindingImpl turns the customer into a name, a gender icon and a badge colour, and
 * turns the handler into per-icon click listeners.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pritera.android.microbusiness.data.model.crm.Customer;
import com.pritera.android.microbusiness.ui.crm.CustomerDetailsActivity;
import com.pritera.android.microbusiness.view.ProductViewPager;

public abstract class CustomerDetailsBaseBinding extends ViewDataBinding { 

	public final ImageView ivMessage;
	public final ImageView ivCall;
	public final ImageView ivMore;
	public final ImageView ivGender;
	public final LinearLayout llBottomBar;
	public final ImageView ivCoupon;
	public final TabLayout tabLayout;
	public final ImageView ivShare;
	public final ImageButton btnBack;
	public final ConstraintLayout genderLayout;
	public final ProductViewPager viewPager;
	/**
	 * Supplies the header's name and gender. When it is null, CustomerDetailsBindingImpl shows no
	 * name and the non-male icon and colour.
	 */
	protected Customer customer;
	/**
	 * Handler whose five action methods the icons call, stored by setListener.
	 */
	protected CustomerDetailsActivity.ActionClickHandler listener;
	protected CustomerDetailsBaseBinding(DataBindingComponent bindingComponent, View root,int localFieldCount
		, ImageView ivMessage
		, ImageView ivCall
		, ImageView ivMore
		, ImageView ivGender
		, LinearLayout llBottomBar
		, ImageView ivCoupon
		, TabLayout tabLayout
		, ImageView ivShare
		, ImageButton btnBack
		, ConstraintLayout genderLayout
		, ProductViewPager viewPager
		) {
		super(bindingComponent, root, localFieldCount);
		this.ivMessage = ivMessage;
		this.ivCall = ivCall;
		this.ivMore = ivMore;
		this.ivGender = ivGender;
		this.llBottomBar = llBottomBar;
		this.ivCoupon = ivCoupon;
		this.tabLayout = tabLayout;
		this.ivShare = ivShare;
		this.btnBack = btnBack;
		this.genderLayout = genderLayout;
		this.viewPager = viewPager;
	}
	/**
	 * In CustomerDetailsBindingImpl each setter marks its own dirty bit, so changing the customer
	 * does not rebuild the click listeners, and setting the listener does not re-read the
	 * customer.
	 */
	public abstract void setCustomer(Customer customer);
	public abstract void setListener(CustomerDetailsActivity.ActionClickHandler listener);

}
