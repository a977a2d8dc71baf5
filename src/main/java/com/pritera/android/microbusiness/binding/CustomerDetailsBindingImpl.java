/*
 * Binds the customer-details layout. setCustomer and setListener store their values and set
 * separate dirty bits, invalidateAll sets a third, and executeBindings checks combined masks to
 * decide which parts to recompute. The listener part wraps the ActionClickHandler in five cached
 * click-listener objects, each forwarding to one handler method, and attaches them to the five
 * action icons. The customer part derives the name, the gender drawable and the badge colour. All
 * of this runs on the rebind that requestRebind schedules.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.crm.Customer;
import com.pritera.android.microbusiness.ui.crm.CustomerDetailsActivity;
import com.pritera.android.microbusiness.view.ProductViewPager;

public class CustomerDetailsBindingImpl extends CustomerDetailsBaseBinding { 

	private static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Only the back button, tab layout and pager are found by id; the other views come from their
	 * binding tags.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.btnBack, 9);
		sViewsWithIds.put(R.id.tabLayout, 10);
		sViewsWithIds.put(R.id.pager, 11);
	}
	// views
	private final TextView nameText;
	/**
	 * One cached wrapper per handler method, created on first use and reused on later passes.
	 */
	private ClickListenerOne clickListenerOne;
	private ClickListenerTwo clickListenerTwo;
	private ClickListenerThree clickListenerThree;
	private ClickListenerFour clickListenerFour;
	private ClickListenerFive clickListenerFive;
	// run time fields
	private long dirtyFlags = -1L;

	public CustomerDetailsBindingImpl(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includes, sViewsWithIds));
	}

	private CustomerDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0,
				(ImageView) bindings[4],
				(ImageView) bindings[2],
				(ImageView) bindings[3],
				(ImageView) bindings[5],
				(LinearLayout) bindings[0],
				(ImageView) bindings[7],
				(TabLayout) bindings[10],
				(ImageView) bindings[8],
				(ImageButton) bindings[9],
				(ConstraintLayout) bindings[1],
				(ProductViewPager) bindings[11]);
		this.ivMessage.setTag(null);
		this.ivCall.setTag(null);
		this.ivMore.setTag(null);
		this.ivGender.setTag(null);
		this.llBottomBar.setTag(null);
		this.nameText = (TextView) bindings[6];
		this.nameText.setTag(null);
		this.ivCoupon.setTag(null);
		this.ivShare.setTag(null);
		this.genderLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 0x1 means the listener changed, 0x2 the customer changed, and 0x4 a full
			// invalidation. Setting only 0x4 still runs both sections, because the masks 0x5 and
			// 0x6 each contain it.
			dirtyFlags = 4;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/**
	 * Sets only 0x2, so the next pass refreshes the name, icon and colour but leaves the click
	 * listeners as they are.
	 */
	public void setCustomer(Customer Customer) {
		this.customer = Customer;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(76);
		super.requestRebind();
	}

	/**
	 * Sets only 0x1, so the next pass reattaches the click listeners without re-reading the
	 * customer.
	 */
	public void setListener(CustomerDetailsActivity.ActionClickHandler Listener) {
		this.listener = Listener;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(29);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// The flags are read and cleared in one locked step, so a setter racing with this pass
		// sets its bit again for the next pass.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		CustomerDetailsActivity.ActionClickHandler listener = this.listener;
		Customer customer = this.customer;
		String customerGender = null;
		CustomerDetailsBindingImpl.ClickListenerOne listenerOne = null;
		String customerName = null;
		CustomerDetailsBindingImpl.ClickListenerTwo listenerTwo = null;
		CustomerDetailsBindingImpl.ClickListenerThree listenerThree = null;
		boolean customerIsMan = false;
		CustomerDetailsBindingImpl.ClickListenerFour listenerFour = null;
		CustomerDetailsBindingImpl.ClickListenerFive listenerFive = null;
		int genderColor = 0;
		Drawable genderDrawable = null;
		// Mask 0x5 means the listener changed or a full invalidation. Example: after setCustomer
		// alone the flags are 0x2, so this block is skipped.
		if ((dirtyFlags & 0x5L) != 0) {
			// listener not null
			if (listener != null) {
				// With a null handler all five wrappers stay null, so the icons below lose their
				// click listeners.
				listenerOne = this.clickListenerOne;
				if (listenerOne == null) {
					listenerOne = new CustomerDetailsBindingImpl.ClickListenerOne();
					this.clickListenerOne = listenerOne;
				}
				listenerOne = listenerOne.setListener(listener);
				listenerTwo = this.clickListenerTwo;
				if (listenerTwo == null) {
					listenerTwo = new CustomerDetailsBindingImpl.ClickListenerTwo();
					this.clickListenerTwo = listenerTwo;
				}
				listenerTwo = listenerTwo.setListener(listener);
				listenerThree = this.clickListenerThree;
				if (listenerThree == null) {
					listenerThree = new CustomerDetailsBindingImpl.ClickListenerThree();
					this.clickListenerThree = listenerThree;
				}
				listenerThree = listenerThree.setListener(listener);
				listenerFour = this.clickListenerFour;
				if (listenerFour == null) {
					listenerFour = new CustomerDetailsBindingImpl.ClickListenerFour();
					this.clickListenerFour = listenerFour;
				}
				listenerFour = listenerFour.setListener(listener);
				listenerFive = this.clickListenerFive;
				if (listenerFive == null) {
					listenerFive = new CustomerDetailsBindingImpl.ClickListenerFive();
					this.clickListenerFive = listenerFive;
				}
				listenerFive = listenerFive.setListener(listener);
			}
		}
		// Mask 0x6 means the customer changed or a full invalidation.
		if ((dirtyFlags & 0x6L) != 0) {
			// customer not null
			if (customer != null) {
				customerGender = customer.gender;
				customerName = customer.name;
			}
			// gender "1" means male
			if (customerGender != null) {
				// A null customer or a null gender leaves customerIsMan false, so the header falls
				// back to the woman colour and drawable.
				customerIsMan = customerGender.equals("1");
			}
			if((dirtyFlags & 0x6L) != 0) {
				if(customerIsMan) {
					dirtyFlags |= 0x10L;
					dirtyFlags |= 0x40L;
				} else {
					dirtyFlags |= 0x8L;
					dirtyFlags |= 0x20L;
				}
			}
			// Example: gender "1" picks man_color and man_white. Any other value, or null, picks
			// woman_color and women_white.
			genderColor = customerIsMan ? getColorFromResource(this.genderLayout, R.color.man_color) : getColorFromResource(this.genderLayout, R.color.woman_color);
			genderDrawable = customerIsMan ? getDrawableFromResource(this.ivGender, R.drawable.man_white) : getDrawableFromResource(this.ivGender, R.drawable.women_white);
		}
		if ((dirtyFlags & 0x5L) != 0) {

				// Icon-to-handler mapping: ivMessage calls onOrderClick, ivCall
				// onReturnVisitClick, ivMore onEditClick, ivCoupon onDialClick and ivShare
				// onSmsClick.
				this.ivMessage.setOnClickListener(listenerThree);
				this.ivCall.setOnClickListener(listenerOne);
				this.ivMore.setOnClickListener(listenerFive);
				this.ivCoupon.setOnClickListener(listenerTwo);
				this.ivShare.setOnClickListener(listenerFour);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			ImageViewBindingAdapter.setImageDrawable(this.ivGender, genderDrawable);
			TextViewBindingAdapter.setText(this.nameText, customerName);
			// The resolved colour int is wrapped as a drawable because setBackground takes a
			// drawable.
			ViewBindingAdapter.setBackground(this.genderLayout, Converters.convertColorToDrawable(genderColor));
		}
	}
	// callback impls
	public static class ClickListenerOne implements View.OnClickListener {
		/**
		 * Forwards clicks to onReturnVisitClick. setListener returns null for a null handler,
		 * which leaves the icon without a listener.
		 */
		private CustomerDetailsActivity.ActionClickHandler listener;

		public ClickListenerOne setListener(CustomerDetailsActivity.ActionClickHandler listener) {
			this.listener = listener;
			return listener == null ? null : this;
		}
		public void onClick(View arg0) {
			this.listener.onReturnVisitClick(arg0);
		}
	}

	public static class ClickListenerTwo implements View.OnClickListener {
		/**
		 * Forwards clicks to onDialClick. It is installed only when setListener returned this
		 * wrapper.
		 */
		private CustomerDetailsActivity.ActionClickHandler listener;

		public ClickListenerTwo setListener(CustomerDetailsActivity.ActionClickHandler listener) {
			this.listener = listener;
			return listener == null ? null : this;
		}
		public void onClick(View arg0) {
			this.listener.onDialClick(arg0);
		}
	}

	public static class ClickListenerThree implements View.OnClickListener {
		/**
		 * Forwards clicks to onOrderClick. It is installed only when setListener returned this
		 * wrapper.
		 */
		private CustomerDetailsActivity.ActionClickHandler listener;

		public ClickListenerThree setListener(CustomerDetailsActivity.ActionClickHandler listener) {
			this.listener = listener;
			return listener == null ? null : this;
		}
		public void onClick(View arg0) {
			this.listener.onOrderClick(arg0);
		}
	}

	public static class ClickListenerFour implements View.OnClickListener {
		/**
		 * Forwards clicks to onSmsClick. It is installed only when setListener returned this
		 * wrapper.
		 */
		private CustomerDetailsActivity.ActionClickHandler listener;

		public ClickListenerFour setListener(CustomerDetailsActivity.ActionClickHandler listener) {
			this.listener = listener;
			return listener == null ? null : this;
		}
		public void onClick(View arg0) {
			this.listener.onSmsClick(arg0);
		}
	}

	public static class ClickListenerFive implements View.OnClickListener {
		/**
		 * Forwards clicks to onEditClick. It is installed only when setListener returned this
		 * wrapper.
		 */
		private CustomerDetailsActivity.ActionClickHandler listener;

		public ClickListenerFive setListener(CustomerDetailsActivity.ActionClickHandler listener) {
			this.listener = listener;
			return listener == null ? null : this;
		}
		public void onClick(View arg0) {
			this.listener.onEditClick(arg0);
		}
	}
}
