/*
 * Wires the six option labels of a date-range chooser to one
 * CustomerDateChooseView.DateClickHandler, giving each label its own small listener that forwards
 * clicks to a different handler method. setSelectedDate stores the handler, marks bit 0x1 and
 * requests a rebind. When 0x1 or the invalidate bit 0x2 is set, executeBindings attaches or clears
 * all six listeners together. The four triangle images are located and exposed through the base
 * class but not bound here. Listener objects are created lazily and reused, so rebinding with a
 * new handler only retargets them.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.view.crm.CustomerDateChooseView;

public class DateChooseBinding extends AbstractDateChooseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The four triangle images are found by resource id at slots 7 to 10; the labels and the root
     * come from binding tags at slots 0 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imgTriangleYesterday, 7);
        sViewsWithIds.put(R.id.imgTriangleLast7days, 8);
        sViewsWithIds.put(R.id.imgTriangleLast30days, 9);
        sViewsWithIds.put(R.id.imgTriangleCustomerdays, 10);

    }

    /**
     * One reusable listener per option; each stays null until the first non-null handler is bound.
     */
    private DateOptionAClickListener optionAListener;

    private DateOptionBClickListener optionBListener;

    private DateOptionCClickListener optionCListener;

    private DateOptionDClickListener optionDListener;

    private DateOptionEClickListener optionEListener;

    private DateOptionFClickListener optionFListener;

    private final LinearLayout rootLayout;

    /**
     * Pending-update bits: 0x1 selectedDate, 0x2 invalidateAll; the starting value of -1 sets them
     * all.
     */
    private long mDirtyFlags = -1L;

    public DateChooseBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private DateChooseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 10, 9, 8 and 7 are the customer-days, last-30, last-7 and yesterday triangles.
        // Slots 4, 6, 3, 2, 5 and 1 are the yesterday, last-7, last-30, customer-days, option-five
        // and option-six labels. Only the labels and the root have their tags cleared.
        super(bindingComponent, root, 0
                , (ImageView) bindings[10]
                , (ImageView) bindings[9]
                , (ImageView) bindings[8]
                , (ImageView) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
        );
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        this.yesterdayLabel.setTag(null);
        this.last7DaysLabel.setTag(null);
        this.last30DaysLabel.setTag(null);
        this.customerDaysLabel.setTag(null);
        this.optionFiveLabel.setTag(null);
        this.optionSixLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSelectedDate(CustomerDateChooseView.DateClickHandler selectedDate) {
        // The handler is stored outside the lock; only the dirty-bit update is synchronized.
        this.selectedDate = selectedDate;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take and zero the bits under the setters' lock, so a later setSelectedDate schedules
        // another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CustomerDateChooseView.DateClickHandler selectedDate = this.selectedDate;
        long selectedDateDirty = dirtyFlags & 0x3L;
        // yesterdayClickListener starts null here while the others get null in the else branch;
        // either way every listener is null when no handler is bound.
        DateOptionCClickListener yesterdayClickListener = null;
        DateOptionBClickListener last30DaysClickListener;
        DateOptionDClickListener customerDaysClickListener;
        DateOptionEClickListener last7DaysClickListener;
        DateOptionFClickListener optionFiveClickListener;
        DateOptionAClickListener optionSixClickListener;


        // The letter of each listener class does not follow its label: A serves option six, B last
        // 30 days, C yesterday, D customer days, E last 7 days and F option five.
        if (selectedDateDirty != 0 && selectedDate != null) {
            if (optionAListener == null) {
                optionAListener = new DateOptionAClickListener();
            }
            optionSixClickListener = optionAListener.attach(selectedDate);
            if (optionBListener == null) {
                optionBListener = new DateOptionBClickListener();
            }
            last30DaysClickListener = optionBListener.attach(selectedDate);
            if (optionCListener == null) {
                optionCListener = new DateOptionCClickListener();
            }
            yesterdayClickListener = optionCListener.attach(selectedDate);
            if (optionDListener == null) {
                optionDListener = new DateOptionDClickListener();
            }
            customerDaysClickListener = optionDListener.attach(selectedDate);
            if (optionEListener == null) {
                optionEListener = new DateOptionEClickListener();
            }
            last7DaysClickListener = optionEListener.attach(selectedDate);
            if (optionFListener == null) {
                optionFListener = new DateOptionFClickListener();
            }
            optionFiveClickListener = optionFListener.attach(selectedDate);
        } else {
            optionFiveClickListener = null;
            last30DaysClickListener = null;
            optionSixClickListener = null;
            customerDaysClickListener = null;
            last7DaysClickListener = null;
        }
        // All six labels are rewritten together; with a null handler each gets a null listener,
        // which removes its click target.
        if (selectedDateDirty != 0) {

            this.yesterdayLabel.setOnClickListener(yesterdayClickListener);
            this.last7DaysLabel.setOnClickListener(last7DaysClickListener);
            this.last30DaysLabel.setOnClickListener(last30DaysClickListener);
            this.customerDaysLabel.setOnClickListener(customerDaysClickListener);
            this.optionFiveLabel.setOnClickListener(optionFiveClickListener);
            this.optionSixLabel.setOnClickListener(optionSixClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 lies within mask 0x3, so the next pass reattaches every label listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Forwards clicks to onOptionSixClick. attach stores the handler and returns null for a null
     * one, so the label then gets no listener.
     */
    public static class DateOptionAClickListener implements View.OnClickListener {

        private CustomerDateChooseView.DateClickHandler value;

        @Override
        public void onClick(View view) {
            // Assumes attach stored a non-null handler; executeBindings installs this listener
            // only in that case.
            value.onOptionSixClick(view);
        }

        public DateOptionAClickListener attach(CustomerDateChooseView.DateClickHandler value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
    }

    /**
     * Forwards clicks to onCustomerDaysClick, with the same attach contract as the other option
     * listeners.
     */
    public static class DateOptionDClickListener implements View.OnClickListener {

        private CustomerDateChooseView.DateClickHandler value;

        @Override
        public void onClick(View view) {
            value.onCustomerDaysClick(view);
        }

        public DateOptionDClickListener attach(CustomerDateChooseView.DateClickHandler value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
    }

    /**
     * Forwards clicks to onOptionFiveClick, with the same attach contract as the other option
     * listeners.
     */
    public static class DateOptionFClickListener implements View.OnClickListener {

        private CustomerDateChooseView.DateClickHandler value;

        @Override
        public void onClick(View view) {
            value.onOptionFiveClick(view);
        }

        public DateOptionFClickListener attach(CustomerDateChooseView.DateClickHandler value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
    }

    /**
     * Forwards clicks to onLast7DaysClick, with the same attach contract as the other option
     * listeners.
     */
    public static class DateOptionEClickListener implements View.OnClickListener {

        private CustomerDateChooseView.DateClickHandler value;

        @Override
        public void onClick(View view) {
            value.onLast7DaysClick(view);
        }

        public DateOptionEClickListener attach(CustomerDateChooseView.DateClickHandler value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
    }

    /**
     * Forwards clicks to onYesterdayClick, with the same attach contract as the other option
     * listeners.
     */
    public static class DateOptionCClickListener implements View.OnClickListener {

        private CustomerDateChooseView.DateClickHandler value;

        @Override
        public void onClick(View view) {
            value.onYesterdayClick(view);
        }

        public DateOptionCClickListener attach(CustomerDateChooseView.DateClickHandler value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
    }

    /**
     * Forwards clicks to onLast30DaysClick, with the same attach contract as the other option
     * listeners.
     */
    public static class DateOptionBClickListener implements View.OnClickListener {

        private CustomerDateChooseView.DateClickHandler value;

        @Override
        public void onClick(View view) {
            value.onLast30DaysClick(view);
        }

        public DateOptionBClickListener attach(CustomerDateChooseView.DateClickHandler value) {
            this.value = value;
            if (value == null) {
                return null;
            }
            return this;
        }
    }
}
