/*
 * Screen for creating or editing an address. The Address passed in the intent sets the mode: with
 * one, its fields prefill an AddressForm of bindable fields and saving calls addressUpdate;
 * without one, a fresh Address is used and saving calls addressAdd. Province, city and district
 * are refreshed from Address events on RxBus. The contact name and phone can be filled from a
 * picked contact in onActivityResult. save validates the form, copies it into the Address, sends
 * the request and finishes with RESULT_OK on success.
 */
package com.pritera.android.microbusiness.ui.me.address;

import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AddAddrBinding;
import com.pritera.android.microbusiness.data.model.Address;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.CommonUtils;
import com.pritera.android.microbusiness.util.MoneyFormatter;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.util.ValidateUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function6;
import io.reactivex.Observable;

public class AddAddrActivity extends StatusBarActivity {
    private static String TAG = "AddAddrActivity";
    private AddAddrBinding binding;
    private Address address;
    private boolean isNewAddress;
    private AddressForm form;

    /**
     * Passing null opens the screen in add mode; any other address is stored under the ADDRESS
     * extra, which loadAddress reads back.
     */
    public static Intent createIntent(Context context, Address address) {
        Intent intent = new Intent(context, AddAddrActivity.class);
        if (address != null)
            intent.putExtra("ADDRESS", address);
        return intent;
    }

    /**
     * This must run after the binding exists, because it sets labels and visibility on binding
     * views. It also creates form, which observeAddressChanges and save rely on.
     */
    private void loadAddress() {
        address = (Address) getIntent().getSerializableExtra("ADDRESS");
        form = new AddressForm();
        if (address != null) {
            isNewAddress = false;
            form.province.set(address.province);
            form.city.set(address.city);
            form.district.set(address.area);
            form.contactName.set(address.contact);
            form.phone.set(address.phone);
            form.zipCode.set(address.zipCode);
            form.detail.set(address.detail);
            // fullAddress is filled from getP_C_A and is the only form field that save does not
            // copy back into the address.
            form.fullAddress.set(address.getP_C_A());
            binding.setAddr(getResources().getString(R.string.address_edt));
            binding.confirmButton.setText("保存");
            binding.phoneText.setVisibility(View.VISIBLE);
        } else {
            isNewAddress = true;
            address = new Address();
            binding.setAddr(getResources().getString(R.string.address_add));
            binding.confirmButton.setText("添加");
            binding.phoneText.setVisibility(View.GONE);
        }
        binding.setAddrListener(form);
    }

    /**
     * Every Address event on RxBus overwrites the region fields and fullAddress; contact, phone,
     * zip code and detail stay as typed. The subscription is added to mCompositeDisposable.
     */
    private void observeAddressChanges() {
        mCompositeDisposable.add(RxBus.getInstance().subscribe(Address.class, new Consumer<Address>() {
            @Override
            public void accept(Address address) throws Exception {
                if (address != null) {
                    form.province.set(address.province);
                    form.city.set(address.city);
                    form.district.set(address.area);
                    form.fullAddress.set(address.getP_C_A());
                }
            }
        }));
    }

    /**
     * Offers a single delete item. Choosing it deletes the address by addressId and finishes with
     * RESULT_OK. When addressId is null, the choice does nothing.
     */
    public void Delete(View view) {
        String item[] = {"删除"};
        AlertDialog.Builder builders = new AlertDialog.Builder(this);
        builders.setItems(item, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int i) {
                if (address.addressId != null) {
                    mCompositeDisposable.add(RxUtils.subscribeWithContext(AddAddrActivity.this,
                            ApiServices.getMainService().addressDelete(address.addressId), new NextCallback<Response<Object>>() {
                                @Override
                                public void onNext(Response<Object> response) {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }));
                }
            }
        });
        builders.create().show();
    }

    /**
     * The keyboard is hidden before the region picker opens. The picker is started without a
     * request code, so no result from it reaches onActivityResult.
     */
    public void choosePCD(View view) {
        CommonUtils.hideKeyboard(this);
        startActivity(ChooseProvinceActivity.createIntent(this));
    }

    /**
     * Reads the picked contact's display name and id from the returned URI, then queries the phone
     * table for that contact id. Each loop pass overwrites both fields, so with several numbers
     * the last one returned wins. With no numbers, neither the name nor the phone is changed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            ContentResolver contentResolver = getContentResolver();
            Uri contactData = data.getData();
            Cursor cursor = managedQuery(contactData, null, null, null, null);
            cursor.moveToFirst();
            String username = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{String.valueOf(contactId)}, null);
            while (phone.moveToNext()) {
                String usernumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                form.contactName.set(username);
                form.phone.set(usernumber);
            }
        }
    }

    /**
     * Order matters here: the binding must exist before loadAddress touches its views, and form
     * must exist before observeAddressChanges writes to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_addr);
        loadAddress();
        binding.setAddrActivity(this);
        observeAddressChanges();
    }

    /**
     * The checks run in order and stop at the first failure, with a toast: name length 2 to 15,
     * then name characters through isAlphanumericOrChinese, then phone through isValidPhone, then
     * detail through isValidText. For example, a 1-character name fails the first check and no
     * request is sent.
     */
    public void save(View view) {
        if (form.contactName.get().length() < 2 || form.contactName.get().length() > 15) {
            ToastUtils.showToast(this, "姓名：2-15个字符限制");
        } else if (!MoneyFormatter.isAlphanumericOrChinese(form.contactName.get())) {
            ToastUtils.showToast(this, "收件人不能输入特殊字符");
        } else if (!ValidateUtils.isValidPhone(form.phone.get())) {
            ToastUtils.showToast(this, "请输入正确手机号码");
        } else if (!MoneyFormatter.isValidText(form.detail.get())) {
            ToastUtils.showToast(this, "收货地址不能输入特殊字符");
        } else {
            address.contact = form.contactName.get();
            address.phone = form.phone.get();
            address.zipCode = form.zipCode.get();
            address.province = form.province.get();
            address.city = form.city.get();
            address.area = form.district.get();
            address.detail = form.detail.get();
            // A new address goes to addressAdd with a fixed first argument of 1. An edit sends the
            // addressId and the isDefault value loaded from the intent, so that flag is passed
            // back unchanged.
            if (isNewAddress) {
                mCompositeDisposable.add(RxUtils.subscribeWithContext(this,
                        ApiServices.getMainService().addressAdd(1, address.contact, address.phone, address.zipCode, address.province, address.city, address.area, address.detail),
                        new NextCallback<Response<Object>>() {
                            @Override
                            public void onNext(Response<Object> response) {
                                setResult(RESULT_OK);
                                finish();
                            }
                        }));
            } else {
                mCompositeDisposable.add(RxUtils.subscribeWithContext(this,
                        ApiServices.getMainService().addressUpdate(address.addressId, address.isDefault, address.contact, address.phone, address.zipCode, address.province, address.city, address.area, address.detail),
                        new NextCallback<Response<Object>>() {
                            @Override
                            public void onNext(Response<Object> response) {
                                setResult(RESULT_OK);
                                finish();
                            }
                        }));
            }
        }

    }

    /**
     * Bindable form state shared with the layout through setAddrListener. The stream built in the
     * constructor keeps isValid up to date.
     */
    public class AddressForm {
        public ObservableField<String> contactName = new ObservableField<>();
        public ObservableField<String> phone = new ObservableField<>();
        public ObservableField<String> zipCode = new ObservableField<>();
        public ObservableField<String> province = new ObservableField<>();
        public ObservableField<String> city = new ObservableField<>();
        public ObservableField<String> district = new ObservableField<>();
        public ObservableField<String> detail = new ObservableField<>();
        public ObservableField<String> fullAddress = new ObservableField<>();
        public ObservableBoolean isValid = new ObservableBoolean(false);

        public AddressForm() {
            // combineLatest emits once each of the six sources has emitted, and then again on
            // every change. The result is true only when all six are non-empty; district is not
            // among them, so it never affects isValid. For example, clearing detail makes isValid
            // false until detail is filled again.
            Observable.combineLatest(
                    RxUtils.toObservable(contactName),
                    RxUtils.toObservable(phone),
                    RxUtils.toObservable(province),
                    RxUtils.toObservable(zipCode),
                    RxUtils.toObservable(city),
                    RxUtils.toObservable(detail),
                    new Function6<String, String, String, String, String, String, Boolean>() {
                        @Override
                        public Boolean apply(String contactName, String phone, String province, String zipCode, String city, String detail) {
                            //检查所有字段是否有效
                            return !TextUtils.isEmpty(contactName)
                                    && !TextUtils.isEmpty(phone)
                                    && !TextUtils.isEmpty(province)
                                    && !TextUtils.isEmpty(zipCode)
                                    && !TextUtils.isEmpty(city)
                                    && !TextUtils.isEmpty(detail);
                        }
                    }
            ).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean valid) throws Exception {
                    isValid.set(valid);
                }
            });
        }
    }
}
