/*
 * Holds one Customer object that the data binding displays and that every picker writes into
 * directly; saving sends all of its fields at once. The pickers share one wheel helper:
 * chooseStatus fetches the option texts from the server, chooseArea builds a three-level
 * province/city/area picker from cached or fetched address data, and showWheel handles gender and
 * the status lists. ClickHandler is bound to the layout and routes each tap to these helpers. A
 * successful save posts the customer on RxBus and a delete posts "finish", and either one closes
 * this screen.
 */
package com.pritera.android.microbusiness.ui.crm;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AddCustomerBinding;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.Address;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.AddressData;
import com.pritera.android.microbusiness.data.model.crm.Customer;
import com.pritera.android.microbusiness.data.model.crm.StatusCode;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ErrorCallback;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.DarkStatusActivity;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.view.popupwindow.StringWheelPopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Form to add a customer, or to edit or delete the one passed as the "customer" extra (from the
 * customer details).
 */
public class AddCustomerActivity extends DarkStatusActivity {

    /**
     * Set once in onCreate. The layout reads the customer and its text from it, and the handler
     * and labels are reached through it.
     */
    private AddCustomerBinding binding;
    /**
     * Either the edited customer from the extras or a new one with defaults. It is never replaced
     * afterwards, so pickers and saveCustomer act on the same instance.
     */
    private Customer customer;

    private void saveCustomer() {
        // The inputs are copied into the customer before any check, so a save rejected below still
        // leaves the trimmed texts in the object. The remark comes from the second address input.
        customer.name = binding.nameInput.getText().toString().trim();
        customer.phone = binding.phoneInput.getText().toString().trim();
        customer.address = binding.addressInput.getText().toString().trim();
        customer.remark = binding.addressInput2.getText().toString().trim();
        // Name is checked before phone. The first empty one shows its toast and no request is
        // sent.
        if (TextUtils.isEmpty(customer.name)) {
            ToastUtils.showToast(this, "请输入客户姓名");
            return;
        }
        if (TextUtils.isEmpty(customer.phone)) {
            ToastUtils.showToast(this, "请输入手机号码");
            return;
        }
        NextCallback<Response<Object>> done = new NextCallback<Response<Object>>() {
            @Override
            public void onNext(Response<Object> response) {
                ToastUtils.showToast(AddCustomerActivity.this, "保存成功");
                // Open screens showing this customer reload it.
                RxBus.getInstance().post(customer);
                finish();
            }
        };
        // A customerId of 0 marks a customer the server has not stored yet, so it is added. Any
        // other id updates that record. Both requests share the same success callback.
        if (customer.customerId == 0) {
            mCompositeDisposable.add(RxUtils.subscribeWithContext(this, ApiServices.getCrmService().addCustomer(
                    customer.name, customer.phone, customer.birthday, customer.address, customer.traceStatus,
                    customer.customerStatus, customer.sourceType, customer.gender, customer.remark,
                    customer.province, customer.city, customer.area), done));
        } else {
            mCompositeDisposable.add(RxUtils.subscribeWithContext(this, ApiServices.getCrmService().updateCustomer(
                    customer.name, customer.phone, customer.birthday, customer.address, customer.traceStatus,
                    customer.customerStatus, customer.sourceType, customer.gender, customer.customerId,
                    customer.remark, customer.province, customer.city, customer.area), done));
        }
    }

    private void deleteCustomer() {
        // Deletes by customerId only; the form's current inputs play no part.
        mCompositeDisposable.add(RxUtils.subscribeWithContext(this,
                ApiServices.getCrmService().customerDelete(customer.customerId), new NextCallback<Response<Object>>() {
                    @Override
                    public void onNext(Response<Object> response) {
                        // The customer's details screen closes on "finish".
                        RxBus.getInstance().post("finish");
                        finish();
                    }
                }));
    }

    /**
     * Offers the texts of an enumeration of the CRM server and hands the chosen code on.
     */
    private void chooseStatus(String enumName, String title, final TextView label, final StatusChoice choice) {
        mCompositeDisposable.add(RxUtils.subscribeWithContext(this, ApiServices.getCrmService().statusCode(enumName),
                new NextCallback<Response<ArrayList<StatusCode>>>() {
                    @Override
                    public void onNext(final Response<ArrayList<StatusCode>> response) {
                        List<String> texts = new ArrayList<>();
                        // The texts keep the server's order, so wheel index i maps back to
                        // response.result.get(i) in the lambda below.
                        for (StatusCode code : response.result) {
                            texts.add(code.text);
                        }
                        showWheel(title, texts, label, index -> choice.onChosen(response.result.get(index)));
                    }
                }));
    }

    private void showWheel(String title, List<String> texts, final TextView label, final StringWheelPopup.WheelSelectListener listener) {
        // With no options, no popup appears and the label and customer stay unchanged.
        if (texts.isEmpty()) {
            return;
        }
        final StringWheelPopup popup = new StringWheelPopup(this, texts);
        popup.setTitle(title);
        // Preselects the entry that matches the label's current text. When it is absent, indexOf
        // returns -1 and max makes it 0. For example, label "女" among ["男","女"] gives 1.
        popup.setCurrentIndex(Math.max(0, texts.indexOf(label.getText().toString())));
        // A selection first writes the text to the label, then lets the caller update the
        // customer, then closes the popup.
        popup.setOnWheelSelectListener(index -> {
            label.setText(texts.get(index));
            listener.onSelected(index);
            popup.dismiss();
        });
        popup.showAtBottom(label);
    }

    private void chooseArea(final ArrayList<Address.AddressProvince> provinces) {
        final ArrayList<String> provinceNames = new ArrayList<>();
        final ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
        final ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();
        // Builds three lists that run parallel by index: province names, city names for each
        // province, and area names for each city. This is the shape the options picker indexes
        // with options1, options2 and options3.
        for (Address.AddressProvince province : provinces) {
            provinceNames.add(province.name);
            ArrayList<String> cities = new ArrayList<>();
            ArrayList<ArrayList<String>> cityAreas = new ArrayList<>();
            for (Address.AddressCity city : province.childrens) {
                cities.add(city.name);
                ArrayList<String> areas = new ArrayList<>();
                if (city.childrens != null) {
                    for (Address.AddressArea area : city.childrens) {
                        areas.add(area.name);
                    }
                }
                // A city with null or no areas gets a single "" entry, so the third column always
                // has index 0 and get(options3) finds it. The stored area is then an empty string.
                if (areas.isEmpty()) {
                    areas.add("");
                }
                cityAreas.add(areas);
            }
            cityNames.add(cities);
            areaNames.add(cityAreas);
        }
        OptionsPickerView<String> picker = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            customer.province = provinceNames.get(options1);
            customer.city = cityNames.get(options1).get(options2);
            customer.area = areaNames.get(options1).get(options2).get(options3);
            // The parts are joined with no separator. For example, province "P", city "C" and area
            // "" show as "PC".
            binding.labelThree.setText(customer.province + customer.city + customer.area);
        }).build();
        picker.setPicker(provinceNames, cityNames, areaNames);
        picker.show(binding.labelThree);
    }

    public class ClickHandler {

        public void onSaveClick(View view) {
            saveCustomer();
        }

        public void onDeleteClick(View view) {
            deleteCustomer();
        }

        public void onGenderClick(View view) {
            // Wheel index 0 stores gender "1" and index 1 stores "2".
            showWheel("性别", Arrays.asList("男", "女"), binding.labelSix,
                    index -> customer.gender = index == 0 ? "1" : "2");
        }

        public void onBirthdayClick(View view) {
            new TimePickerBuilder(AddCustomerActivity.this, (date, v) -> {
                // Only year, month and day are picked (setType hides the time columns), and the
                // date is kept as text such as "2019-03-07".
                customer.birthday = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
                binding.labelOne.setText(customer.birthday);
            }).setType(new boolean[]{true, true, true, false, false, false})
                    .setLabel("年", "月", "日", "", "", "")
                    .build()
                    .show(binding.labelOne);
        }

        public void onAddressClick(View view) {
            // Address data that is already cached opens the picker without a request. Otherwise it
            // is fetched, cached and then shown.
            final AddressData cached = DataManager.getInstance().loadAddress();
            if (cached != null && cached.models != null && !cached.models.isEmpty()) {
                chooseArea(cached.models);
                return;
            }
            mCompositeDisposable.add(RxUtils.subscribeWithContextCallback(AddCustomerActivity.this,
                    ApiServices.getMainService().getAddressData(""), new ErrorCallback<Response<AddressData>>() {
                        @Override
                        public void onNext(Response<AddressData> response) {
                            // A result without models opens nothing, and the error callback below
                            // does nothing either, so the tap simply has no effect in those cases.
                            if (response.result != null && response.result.models != null) {
                                DataManager.getInstance().saveAddress(response.result);
                                chooseArea(response.result.models);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                        }
                    }));
        }

        public void onSourceTypeClick(View view) {
            // Each status picker passes the server enumeration's name and keeps only the chosen
            // code's id on the customer; the label shows its text.
            chooseStatus("getSourceTypeEnum", "客户来源", binding.labelSeven, code -> customer.sourceType = code.id);
        }

        public void onCustomerStatusClick(View view) {
            chooseStatus("getCustomerStatusEnum", "客户状态", binding.labelFour, code -> customer.customerStatus = code.id);
        }

        public void onTraceStatusClick(View view) {
            chooseStatus("getTraceStatusEnum", "跟进状态", binding.labelEight, code -> customer.traceStatus = code.id);
        }
    }

    /**
     * Lets each status picker store the chosen StatusCode in its own customer field.
     */
    private interface StatusChoice {
        void onChosen(StatusCode code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_customer);
        binding.setHandler(new ClickHandler());
        // A customer passed in the extras means editing it, so saving updates it; without one, a
        // new customer is added.
        customer = (Customer) getIntent().getSerializableExtra("customer");
        boolean editing = customer != null;
        if (!editing) {
            // New customers start as gender "1", matching wheel index 0, with empty province, city
            // and area, so a save made without picking an area sends empty strings for them.
            customer = new Customer();
            customer.gender = "1";
            customer.province = "";
            customer.city = "";
            customer.area = "";
        }
        binding.setInputText(editing ? "编辑客户" : "添加客户");
        binding.setCustomer(customer);
        // labelFive appears only when editing an existing customer.
        binding.labelFive.setVisibility(editing ? View.VISIBLE : View.GONE);
        // The three status labels start from the customer's own texts, which an edited customer
        // brings from the server.
        binding.labelSeven.setText(customer.sourceTypeText);
        binding.labelFour.setText(customer.customerStatusText);
        binding.labelEight.setText(customer.traceStatusText);
    }
}
