/*
 * Lets the user create a new shipping address, or edit one passed in the "ADDRESS" extra, and send
 * it to the server. initViews picks the mode from that extra and fills an AddressFormModel that
 * the layout binds to. The province, city and area fields can then be replaced by any Address
 * posted on RxBus, and contact and phone by a contact picked through onActivityResult. save
 * validates the form, copies it back into the held Address and calls addressAdd or addressUpdate,
 * finishing with RESULT_OK on success.
 */
package com.pritera.android.microbusiness.ui.me;

import android.content.ContentResolver;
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
import com.pritera.android.microbusiness.data.model.Address;
import com.pritera.android.microbusiness.data.net.ApiClient;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.databinding.ActivityAddAddrBinding;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ResponseSubscriber;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.pritera.android.microbusiness.util.InputValidator;
import com.pritera.android.microbusiness.util.KeyboardUtils;
import com.pritera.android.microbusiness.util.ValidateUtils;
import com.pritera.android.microbusiness.util.ToastUtils;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function6;
import io.reactivex.p;

public class AddAddrActivity extends BaseActivity {
    private static String TAG = AddAddrActivity.class.getSimpleName();
    private ActivityAddAddrBinding binding;

    /**
     * True when no address came in the intent; save uses it to choose between addressAdd and
     * addressUpdate.
     */
    private boolean isAdd;
    /**
     * The object save writes into. In edit mode it keeps fields the form never shows, such as
     * addressId and isDefault, and addressUpdate sends those back unchanged.
     */
    private Address address;
    private AddressFormModel formModel;

    /**
     * Must run after initViews, because the handler writes into formModel.
     */
    private void subscribeAddressEvent() {
        mCompositeDisposable.a(RxBus.getInstance().subscribe(Address.class, new Consumer<Address>() {
            @Override
            public void accept(Address address) throws Exception {
                if(address == null) {
                    return;
                }
                // Only the region fields and their combined text change; contact, phone, zip code
                // and detail keep what the user typed.
                formModel.province.set(address.province);
                formModel.city.set(address.city);
                formModel.area.set(address.area);
                // The display text comes from the posted Address's getP_C_A, not from the form
                // fields set just above.
                formModel.pcaText.set(address.getP_C_A());

            }
        }));
    }

    private void initViews() {
        // Null means add mode; a non-null value is an existing address to edit.
        this.address = (Address) getIntent().getSerializableExtra("ADDRESS");
        this.formModel = new AddressFormModel();
        if(this.address != null) {
            isAdd = false;
            formModel.province.set(address.province);
            formModel.city.set(address.city);
            formModel.area.set(address.area);
            formModel.contact.set(address.contact);
            formModel.phone.set(address.phone);
            formModel.zipCode.set(address.zipCode);
            formModel.detail.set(address.detail);
            // pcaText is filled only here and in the RxBus handler; save never reads it back.
            formModel.pcaText.set(address.getP_C_A());
            binding.setTitle(this.getResources().getString(R.string.address_edt));
            binding.btnSubmit.setText("保存");
            binding.btnDelete.setVisibility(View.VISIBLE);
        } else {
            isAdd = true;
            // A fresh Address lets save write into it the same way in both modes; its addressId
            // stays unset.
            address = new Address();
            binding.setTitle(this.getResources().getString(R.string.address_add));
            binding.btnSubmit.setText("添加");
            binding.btnDelete.setVisibility(View.GONE);
        }
        binding.setModel(formModel);
    }

    /**
     * Shows a one-item menu. Picking it deletes the stored address, then opens the address list as
     * a new activity and closes this one, rather than returning a result.
     */
    public void Delete(View view){
        DialogInterface.OnClickListener dialogOnclicListener = null;
        final String[] choose = {"删除"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        dialogOnclicListener=new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, final int which) {
                // In add mode the new Address has no id, so picking the item sends no request and
                // only the dialog closes.
                if (address.addressId != null) {
                    mCompositeDisposable.a(RxUtils.subscribeWithContext(AddAddrActivity.this, ApiClient.getApi().addressDelete(address.addressId),
                        new ResponseSubscriber<Object>() {
                            @Override
                            public void onNext(Response<Object> response) {
                                startActivity(AddrActivity.class);
                                finish();
                            }
                        }));
                }
            }
        };
        builder.setItems(choose,dialogOnclicListener);
        builder.create().show();
    }

    public void choosePCD(View view) {
        KeyboardUtils.hideKeyboard(this);
        startActivity(ChooseProvinceActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is checked, so any RESULT_OK return is read as a contact pick whose data
        // URI names a contact.
        super.onActivityResult(requestCode, resultCode, data);
        // 返回联系人选择结果
        if(resultCode == RESULT_OK){
            ContentResolver reContentResolverol=getContentResolver();
            Uri contactData=data.getData();
            //查询到对应联系人
            Cursor cursor= managedQuery(contactData, null, null, null, null);
            // The first row of the picked contact supplies its display name and _ID; the ID is the
            // key for the phone query below.
            cursor.moveToFirst();
            // 获得联系人的名字和ID
            String username = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            // Queries every phone row whose CONTACT_ID equals the picked contact's ID.
            Cursor phonrCursor = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                    new String[]{contactId},
                    null);
            //循环遍历手机号
            while (phonrCursor.moveToNext()) {
                // Each row overwrites the form, so with two numbers the one read last stays. With
                // no phone rows, neither the name nor the phone is changed.
                String strPhoneNumber = phonrCursor.getString(phonrCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                formModel.contact.set(username);
                formModel.phone.set(strPhoneNumber);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initViews, which sets the title and buttons through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_addr);
        initViews();
        // Set after initViews so the layout's click handlers point at this activity.
        binding.setActivity(this);
        subscribeAddressEvent();
    }

    /**
     * The checks run in order and only the first failure is shown. For example, a one-character
     * contact name fails the length rule, and the phone number is never checked.
     */
    public void save(View view) {
        String error = null;
        // Counts chars of the trimmed-free value as typed: "AB" (2) passes, and a 16-character
        // name fails with the 2–15 message.
        if(formModel.contact.get().length() < 2 || formModel.contact.get().length() > 15) {
            error = "姓名：2-15个字符限制";
        } else if(!InputValidator.isValidName(formModel.contact.get())) {
            error = "收件人不能输入特殊字符";
        } else if(!ValidateUtils.isValidPhone(formModel.phone.get())) {
            error = "请输入正确手机号码";
        } else if(!InputValidator.isValidAddress(formModel.detail.get())) {
            error = "收货地址不能输入特殊字符";
        }
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.show(this, error);
        } else {
            // The Address fields are overwritten only after every check passes, so a rejected form
            // leaves the held Address as it was.
            address.contact = formModel.contact.get();
            address.phone = formModel.phone.get();
            address.zipCode = formModel.zipCode.get();
            address.province = formModel.province.get();
            address.city = formModel.city.get();
            address.area = formModel.area.get();
            address.detail = formModel.detail.get();

            // Both calls finish with RESULT_OK, which the list screen uses to refresh itself.
            if (isAdd){
                mCompositeDisposable.a(RxUtils.subscribeWithContext(this, ApiClient.getApi().addressAdd(1, address.contact, address.phone, address.zipCode, address.province, address.city, address.area, address.detail),
                        new ResponseSubscriber<Object>() {
                            @Override
                            public void onNext(Response<Object> response) {
                                setResult(RESULT_OK);
                                finish();
                            }
                        }));
            }else{
                // Update sends the original addressId and isDefault along with the edited fields.
                mCompositeDisposable.a(RxUtils.subscribeWithContext(this, ApiClient.getApi().addressUpdate(address.addressId, address.isDefault, address.contact, address.phone, address.zipCode, address.province, address.city, address.area, address.detail),
                    new ResponseSubscriber<Object>() {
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
     * Holds the form state that the layout binds two-way; pcaText is display-only text for the
     * region.
     */
    public class AddressFormModel {
        public ObservableField<String> contact = new ObservableField<>();
        public ObservableField<String> phone = new ObservableField<>();
        public ObservableField<String> zipCode = new ObservableField<>();
        public ObservableField<String> province = new ObservableField<>();
        public ObservableField<String> city = new ObservableField<>();
        public ObservableField<String> area = new ObservableField<>();
        public ObservableField<String> detail = new ObservableField<>();
        public ObservableField<String> pcaText = new ObservableField<>();

        /**
         * Starts false and is set only by the consumer in the constructor.
         */
        public ObservableBoolean valid = new ObservableBoolean(false);

        public AddressFormModel() {
            // 必填项都不为空时表单才有效
            p.a(
                RxUtils.toObservable(contact), RxUtils.toObservable(phone), RxUtils.toObservable(province),
                RxUtils.toObservable(zipCode), RxUtils.toObservable(city), RxUtils.toObservable(detail),
                new Function6<String, String, String, String, String, String, Boolean>() {
                    @Override
                     public Boolean apply(String contact, String phone, String province, String zipCode, String city, String detail) {
                        // Area is not part of this check, but zip code is. A form with everything
                        // filled except the zip code therefore yields false.
                        boolean valid =  !TextUtils.isEmpty(contact) && !TextUtils.isEmpty(phone) &&
                            !TextUtils.isEmpty(province) && !TextUtils.isEmpty(zipCode) &&
                            !TextUtils.isEmpty(city) && !TextUtils.isEmpty(detail);
                         return valid;
                    }
                }).a(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        valid.set(aBoolean);
                    }
                });
        }
    }
}
