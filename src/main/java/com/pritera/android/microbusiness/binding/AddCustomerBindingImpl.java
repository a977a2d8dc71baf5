/*
 * Keeps an add-customer form's views in step with three inputs: a Customer, a click handler and a
 * line of text. Each setter stores its value, sets one bit in a shared dirty mask and schedules a
 * rebind. executeBindings later takes and clears that mask under the object's lock, then refreshes
 * only the groups of views whose bits are set. Customer fields become the text of seven views and
 * the text string fills one label. The handler is wrapped in eight small View.OnClickListener
 * classes, each forwarding one kind of click. The constructor maps the views first and then
 * invalidates everything, so the first pass writes every view.
 */
package com.pritera.android.microbusiness.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.R;
import com.pritera.android.microbusiness.data.model.crm.Customer;
import com.pritera.android.microbusiness.ui.crm.AddCustomerActivity;
import com.pritera.android.microbusiness.view.CustomerAddressEditText;

public class AddCustomerBindingImpl extends AddCustomerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Five views are located by resource id and put in slots 17 to 21 of the array mapBindings
        // builds. The remaining slots are filled from the layout's own binding markers. sIncludes
        // is null because this layout includes no other binding layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.toolbar_title, 18);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.tv_trace_status, 19);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.tv_customer_status, 20);
        sViewsWithIds.put(com.pritera.android.microbusiness.R.id.tv_source, 21);
    }
    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final RelativeLayout mboundView12;
    private final RelativeLayout mboundView13;
    private final RelativeLayout mboundView14;
    private final RelativeLayout mboundView3;
    private ClickListenerOne clickListenerOne;
    private ClickListenerTwo clickListenerTwo;
    private ClickListenerThree clickListenerThree;
    private ClickListenerFour clickListenerFour;
    private ClickListenerFive clickListenerFive;
    private ClickListenerSix clickListenerSix;
    private ClickListenerSeven clickListenerSeven;
    private ClickListenerEight clickListenerEight;
    /**
     * Bit meanings: 0x1 is handler, 0x2 is inputText, 0x4 is customer and 0x8 is a full
     * invalidation. The mask starts at -1, so every bit is set until the first pass clears it.
     */
    private long mDirtyFlags = -1;

    public AddCustomerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 22 is the slot count, covering indices 0 to 21. Index 21 is the highest one used, by the
        // tv_source id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private AddCustomerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are handed over in the order of the base class's parameters, not in index order.
        // Each cast must match the real view type at that slot, or the constructor throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (CustomerAddressEditText) bindings[10]
            , (EditText) bindings[2]
            , (CustomerAddressEditText) bindings[11]
            , (EditText) bindings[7]
            , (LinearLayout) bindings[5]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[17]
            , (ImageButton) bindings[18]
            , (TextView) bindings[6]
            , (TextView) bindings[16]
            , (TextView) bindings[9]
            , (TextView) bindings[20]
            , (TextView) bindings[15]
            , (TextView) bindings[4]
            , (TextView) bindings[21]
            , (TextView) bindings[19]
            );
        // Each view held in a field has its tag reset to null once mapBindings has found it.
        this.addressInput.setTag(null);
        this.nameInput.setTag(null);
        this.addressInput2.setTag(null);
        this.phoneInput.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (RelativeLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (RelativeLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.contentLayout.setTag(null);
        this.firstLayout.setTag(null);
        this.labelOne.setTag(null);
        this.labelFive.setTag(null);
        this.labelThree.setTag(null);
        this.labelTwo.setTag(null);
        this.labelSix.setTag(null);
        // Ties the root view to this binding, so the binding can be looked up from the view later.
        setRootTag(root);
        // Sets bit 0x8. Every block in executeBindings tests a mask that includes 0x8, so the
        // first pass fills all views and attaches all listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the mask under the same lock the setters use. It reports true from any setter or
        // invalidateAll until executeBindings resets the mask to 0.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The mask is assigned here rather than OR-ed, because 0x8 alone already selects
                // every refresh block.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the local field count is 0. A change made
        // inside the Customer after setCustomer only reaches the views on the next setCustomer or
        // invalidateAll.
        return false;
    }

    @Override
    public void setCustomer(Customer Customer) {
        // The field is stored before the bit is set, so the pass that sees bit 0x4 reads the new
        // customer. Calling this twice before a pass just OR-s 0x4 again, and one pass applies
        // only the latest value.
        this.customer = Customer;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setHandler(AddCustomerActivity.ClickHandler Handler) {
        // Same pattern as setCustomer, with bit 0x1. The next pass rebuilds all eight click
        // listeners from this handler.
        this.handler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setInputText(String InputText) {
        // Bit 0x2 only affects the 0xa block, so only the label at slot 1 is rewritten.
        this.inputText = InputText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed in one locked step. A setter that runs while the rest
            // of this pass executes sets its bit again, and that bit is picked up by the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String customerPhone = null;
        java.lang.String customerCity = null;
        java.lang.String customerName = null;
        java.lang.String customerProvince = null;
        java.lang.String customerBirthday = null;
        java.lang.String customerArea = null;
        java.lang.String customerRemark = null;
        java.lang.String customerAddress = null;
        ClickListenerOne handlerOnBirthdayClick = null;
        ClickListenerTwo handlerOnDeleteClick = null;
        ClickListenerThree handlerOnSourceTypeClick = null;
        boolean customerGenderEquals1 = false;
        AddCustomerActivity.ClickHandler handlerEx = handler;
        java.lang.String customerGender = null;
        ClickListenerSeven handlerOnGenderClick = null;
        ClickListenerSix handlerOnCustomerStatusClick = null;
        ClickListenerFive handlerOnTraceStatusClick = null;
        java.lang.String customerGenderText = null;
        java.lang.String customerProvinceCity = null;
        java.lang.String customerFullArea = null;
        java.lang.String inputTextEx = inputText;
        ClickListenerFour handlerOnSaveClick = null;
        ClickListenerEight handlerOnAddressClick = null;
        Customer customerEx = customer;

        // Mask 0x9 means the handler changed or everything was invalidated.
        if ((dirtyFlags & 0x9) != 0) {
            // When the handler is null, all eight listener locals stay null. The 0x9 block below
            // then calls setOnClickListener(null) on every clickable view, which removes click
            // handling.
            if (handlerEx != null) {
                if (handlerOnBirthdayClick == null) {
                    // One instance of each listener class is created lazily and cached in a field.
                    // Later passes only swap the handler inside it instead of allocating a new
                    // listener.
                    handlerOnBirthdayClick = (null == clickListenerOne ? (clickListenerOne = new ClickListenerOne()) : clickListenerOne);
                }
                // setHandler returns the listener itself because handlerEx is non-null here. The
                // same holds for the seven calls below.
                handlerOnBirthdayClick = handlerOnBirthdayClick.setHandler(handlerEx);
                if (handlerOnDeleteClick == null) {
                    handlerOnDeleteClick = (null == clickListenerTwo ? (clickListenerTwo = new ClickListenerTwo()) : clickListenerTwo);
                }
                handlerOnDeleteClick = handlerOnDeleteClick.setHandler(handlerEx);
                if (handlerOnSourceTypeClick == null) {
                    handlerOnSourceTypeClick = (null == clickListenerThree ? (clickListenerThree = new ClickListenerThree()) : clickListenerThree);
                }
                handlerOnSourceTypeClick = handlerOnSourceTypeClick.setHandler(handlerEx);
                if (handlerOnGenderClick == null) {
                    handlerOnGenderClick = (null == clickListenerSeven ? (clickListenerSeven = new ClickListenerSeven()) : clickListenerSeven);
                }
                handlerOnGenderClick = handlerOnGenderClick.setHandler(handlerEx);
                if (handlerOnCustomerStatusClick == null) {
                    handlerOnCustomerStatusClick = (null == clickListenerSix ? (clickListenerSix = new ClickListenerSix()) : clickListenerSix);
                }
                handlerOnCustomerStatusClick = handlerOnCustomerStatusClick.setHandler(handlerEx);
                if (handlerOnTraceStatusClick == null) {
                    handlerOnTraceStatusClick = (null == clickListenerFive ? (clickListenerFive = new ClickListenerFive()) : clickListenerFive);
                }
                handlerOnTraceStatusClick = handlerOnTraceStatusClick.setHandler(handlerEx);
                if (handlerOnSaveClick == null) {
                    handlerOnSaveClick = (null == clickListenerFour ? (clickListenerFour = new ClickListenerFour()) : clickListenerFour);
                }
                handlerOnSaveClick = handlerOnSaveClick.setHandler(handlerEx);
                if (handlerOnAddressClick == null) {
                    handlerOnAddressClick = (null == clickListenerEight ? (clickListenerEight = new ClickListenerEight()) : clickListenerEight);
                }
                handlerOnAddressClick = handlerOnAddressClick.setHandler(handlerEx);
            }
        }
        // Mask 0xc covers a customer change or a full invalidation. Example with province "A",
        // city null and area "C": customerProvinceCity becomes "A" + "" = "A", and
        // customerFullArea becomes "AC". Gender "1" selects the first of the two literal labels;
        // any other value, or null, selects the second.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null customer every field string stays null. The concatenations then
                // yield an empty customerFullArea, and the gender label falls to the second
                // literal because "1".equals(null) is false.
                if (customerEx != null) {
                    // read customer.birthday
                    customerBirthday = customerEx.birthday;
                    // read customer.city
                    customerCity = customerEx.city;
                    // read customer.gender
                    customerGender = customerEx.gender;
                    // read customer.province
                    customerProvince = customerEx.province;
                    // read customer.phone
                    customerPhone = customerEx.phone;
                    // read customer.area
                    customerArea = customerEx.area;
                    // read customer.name
                    customerName = customerEx.name;
                    // read customer.remark
                    customerRemark = customerEx.remark;
                    // read customer.address
                    customerAddress = customerEx.address;
                }


                // read "1".equals(customer.gender)
                customerGenderEquals1 = ("1".equals(customerGender));

            if((dirtyFlags & 0xcL) != 0) {
                if(customerGenderEquals1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (customer.province) + (customer.city)
                customerProvinceCity = (customerProvince == null ? "" : customerProvince) + (customerCity == null ? "" : customerCity);


                // read ("1".equals(customer.gender)) ? ("男") : ("女")
                customerGenderText = ((customerGenderEquals1) ? ("男") : ("女"));


                // read (customer.province) + (customer.city) + (customer.area)
                customerFullArea = (customerProvinceCity) + (customerArea == null ? "" : customerArea);
        }
        // Writes name, phone, address, remark, birthday, the joined area text and the gender label
        // into their seven views. The fields that were not concatenated may be passed as null.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.addressInput, customerAddress);
            TextViewBindingAdapter.setText(this.nameInput, customerName);
            TextViewBindingAdapter.setText(this.addressInput2, customerRemark);
            TextViewBindingAdapter.setText(this.phoneInput, customerPhone);
            TextViewBindingAdapter.setText(this.labelOne, customerBirthday);
            TextViewBindingAdapter.setText(this.labelThree, customerFullArea);
            TextViewBindingAdapter.setText(this.labelSix, customerGenderText);
        }
        // Mask 0xa covers an inputText change or a full invalidation. Only this label shows
        // inputText.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, inputTextEx);
        }
        // Attaches the eight listeners built above; any of them may be null, which clears that
        // view's click handling. Each view gets exactly one kind of click, for example labelTwo
        // for save and labelFive for delete.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView12.setOnClickListener(handlerOnSourceTypeClick);
            this.mboundView13.setOnClickListener(handlerOnCustomerStatusClick);
            this.mboundView14.setOnClickListener(handlerOnTraceStatusClick);
            this.mboundView3.setOnClickListener(handlerOnGenderClick);
            this.contentLayout.setOnClickListener(handlerOnBirthdayClick);
            this.firstLayout.setOnClickListener(handlerOnAddressClick);
            this.labelFive.setOnClickListener(handlerOnDeleteClick);
            this.labelTwo.setOnClickListener(handlerOnSaveClick);
        }

    }
    // Listener Stub Implementations
    public static class ClickListenerOne implements android.view.View.OnClickListener{
        private AddCustomerActivity.ClickHandler value;
        /**
         * Returns null for a null handler, so the caller attaches no listener. Otherwise it
         * returns this, letting the call be chained into the assignment. All eight listener
         * classes follow this contract.
         */
        public ClickListenerOne setHandler(AddCustomerActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged to the handler's birthday callback.
            this.value.onBirthdayClick(arg0);
        }
    }
    /**
     * Forwards clicks to onDeleteClick and is attached to labelFive.
     */
    public static class ClickListenerTwo implements android.view.View.OnClickListener{
        private AddCustomerActivity.ClickHandler value;
        public ClickListenerTwo setHandler(AddCustomerActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onDeleteClick(arg0);
        }
    }
    /**
     * Forwards clicks to onSourceTypeClick and is attached to the RelativeLayout held in slot 12.
     */
    public static class ClickListenerThree implements android.view.View.OnClickListener{
        private AddCustomerActivity.ClickHandler value;
        public ClickListenerThree setHandler(AddCustomerActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSourceTypeClick(arg0);
        }
    }
    /**
     * Forwards clicks to onSaveClick and is attached to labelTwo.
     */
    public static class ClickListenerFour implements android.view.View.OnClickListener{
        private AddCustomerActivity.ClickHandler value;
        public ClickListenerFour setHandler(AddCustomerActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSaveClick(arg0);
        }
    }
    /**
     * Forwards clicks to onTraceStatusClick and is attached to the RelativeLayout held in slot 14.
     */
    public static class ClickListenerFive implements android.view.View.OnClickListener{
        private AddCustomerActivity.ClickHandler value;
        public ClickListenerFive setHandler(AddCustomerActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTraceStatusClick(arg0);
        }
    }
    /**
     * Forwards clicks to onCustomerStatusClick and is attached to the RelativeLayout held in slot
     * 13.
     */
    public static class ClickListenerSix implements android.view.View.OnClickListener{
        private AddCustomerActivity.ClickHandler value;
        public ClickListenerSix setHandler(AddCustomerActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onCustomerStatusClick(arg0);
        }
    }
    /**
     * Forwards clicks to onGenderClick and is attached to the RelativeLayout held in slot 3.
     */
    public static class ClickListenerSeven implements android.view.View.OnClickListener{
        private AddCustomerActivity.ClickHandler value;
        public ClickListenerSeven setHandler(AddCustomerActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onGenderClick(arg0);
        }
    }
    /**
     * Forwards clicks to onAddressClick and is attached to firstLayout.
     */
    public static class ClickListenerEight implements android.view.View.OnClickListener{
        private AddCustomerActivity.ClickHandler value;
        public ClickListenerEight setHandler(AddCustomerActivity.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onAddressClick(arg0);
        }
    }

}
