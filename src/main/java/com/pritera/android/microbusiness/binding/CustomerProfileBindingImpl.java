/*
 * Binds the customer-profile screen. It maps eleven view slots, registers the included toolbar and
 * wires three views to the ProfileHandler. setHandler stores the handler, sets dirty bit 1 and
 * schedules a rebind. executeBindings then builds or reuses one listener per clickable view, each
 * forwarding to a different handler method. A full rebind (bit 2) also sets a fixed toolbar title.
 * The toolbar child is always flushed last, so its title change lands in the same pass.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.ui.crm.CustomerProfileActivity;
import com.pritera.android.microbusiness.view.crm.CustomerDateChooseView;

public class CustomerProfileBindingImpl extends CustomerProfileBinding {

    private static final IncludedLayouts sBinding;
    private static final SparseIntArray sViewsWithIds;
    // 1: handler, 2: full rebind
    private long mDirtyFlags = -1;

    private final LinearLayout mRootLayout;
    private final LinearLayout provinceLayout;
    private final ShopCartHeaderBinding mToolbarBinding;
    private ProvinceClickListener mProvinceListener;
    private CityClickListener mCityListener;
    private DateClickListener mDateListener;

    static {
        // Eleven slots: 0 is the root, which hosts the toolbar include at 4. Slots 1–3 are tagged
        // views, and 5–10 are found by id.
        sBinding = new IncludedLayouts(11);
        sBinding.setIncludes(0, new String[]{"include_toolbar_customer_blue"}, new int[]{4}, new int[]{R.layout.include_toolbar_customer_blue});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chooseDateView, 5);
        sViewsWithIds.put(R.id.barChartAge, 6);
        sViewsWithIds.put(R.id.pieChart, 7);
        sViewsWithIds.put(R.id.llProvinces, 8);
        sViewsWithIds.put(R.id.tvProvince, 9);
        sViewsWithIds.put(R.id.llCities, 10);
    }

    public CustomerProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sBinding, sViewsWithIds));
    }

    private CustomerProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 (textOne, textTwo) and 3 (provinceLayout) have no id entry and are found
        // by their binding tags. The constructor clears those tags after mapping.
        super(bindingComponent, root, 0, (BarChart) bindings[6], (CustomerDateChooseView) bindings[5], (LinearLayout) bindings[10], (LinearLayout) bindings[8], (PieChart) bindings[7], (TextView) bindings[9], (TextView) bindings[1], (TextView) bindings[2]);
        this.mToolbarBinding = (ShopCartHeaderBinding) bindings[4];
        setContainedBinding(this.mToolbarBinding);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.provinceLayout = (LinearLayout) bindings[3];
        this.provinceLayout.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is full rebind; with it, both the title block (mask 2) and the listener block
            // (mask 3) run.
            this.mDirtyFlags = 2;
        }
        this.mToolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.mToolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setHandler(CustomerProfileActivity.ProfileHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers with property id 29 before scheduling the rebind.
        notifyPropertyChanged(29);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CustomerProfileActivity.ProfileHandler handler = this.mHandler;
        ProvinceClickListener androidDatabindingAdapterViewViewOnClickListener2 = null;
        CityClickListener androidDatabindingAdapterViewViewOnClickListener1 = null;
        DateClickListener androidDatabindingAdapterViewViewOnClickListener3 = null;
        // 3 is 2|1: listeners are rebuilt on a full rebind or after setHandler. With a null
        // handler all three locals stay null.
        if ((dirtyFlags & 3) != 0) {
            if (handler != null) {
                // Each listener object is created once and reused; withHandler just rebinds its
                // target handler.
                if (this.mCityListener == null) {
                    this.mCityListener = new CityClickListener();
                }
                androidDatabindingAdapterViewViewOnClickListener1 = this.mCityListener.withHandler(handler);
                if (this.mProvinceListener == null) {
                    this.mProvinceListener = new ProvinceClickListener();
                }
                androidDatabindingAdapterViewViewOnClickListener2 = this.mProvinceListener.withHandler(handler);
                if (this.mDateListener == null) {
                    this.mDateListener = new DateClickListener();
                }
                androidDatabindingAdapterViewViewOnClickListener3 = this.mDateListener.withHandler(handler);
            }
        }
        if ((dirtyFlags & 2) != 0) {
            // The toolbar title is a fixed literal rather than a string resource, and is written
            // only on a full rebind.
            this.mToolbarBinding.setText("用户画像");
        }
        // provinceLayout calls onStatsClick, textOne calls onLeftTabClick and textTwo calls
        // onRightTabClick. A null local clears the view's listener.
        if ((dirtyFlags & 3) != 0) {
            this.provinceLayout.setOnClickListener(androidDatabindingAdapterViewViewOnClickListener2);
            this.textOne.setOnClickListener(androidDatabindingAdapterViewViewOnClickListener3);
            this.textTwo.setOnClickListener(androidDatabindingAdapterViewViewOnClickListener1);
        }
        executeBindingsOn(this.mToolbarBinding);
    }

    /**
     * Routes province-layout clicks to onStatsClick. withHandler returns null for a null handler,
     * so no listener is installed.
     */
    public static class ProvinceClickListener implements View.OnClickListener {
        private CustomerProfileActivity.ProfileHandler handler;

        public ProvinceClickListener withHandler(CustomerProfileActivity.ProfileHandler handler) {
            this.handler = handler;
            if (handler == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View v) {
            this.handler.onStatsClick(v);
        }
    }

    /**
     * Routes textTwo clicks to onRightTabClick; a null handler yields a null listener.
     */
    public static class CityClickListener implements View.OnClickListener {
        private CustomerProfileActivity.ProfileHandler handler;

        public CityClickListener withHandler(CustomerProfileActivity.ProfileHandler handler) {
            this.handler = handler;
            if (handler == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View v) {
            this.handler.onRightTabClick(v);
        }
    }

    /**
     * Routes textOne clicks to onLeftTabClick; a null handler yields a null listener.
     */
    public static class DateClickListener implements View.OnClickListener {
        private CustomerProfileActivity.ProfileHandler handler;

        public DateClickListener withHandler(CustomerProfileActivity.ProfileHandler handler) {
            this.handler = handler;
            if (handler == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(View v) {
            this.handler.onLeftTabClick(v);
        }
    }
}
