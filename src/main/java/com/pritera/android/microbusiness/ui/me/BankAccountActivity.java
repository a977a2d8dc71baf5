/*
 * Shows the member's bank card and lets the member enter and save one through the main service.
 * onCreate binds the layout, subscribes to Address events on RxBus and then loads any stored
 * account. bankAccount is the one model shared by every step: the bank dialog, the region event
 * and save each copy the typed fields into it with readForm before they change it, because the
 * rebind that follows fills the form from the model. The server's copy replaces it after a load
 * that finds an account number, or after a save that returns a result.
 */
package com.pritera.android.microbusiness.ui.me;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.BankAccountBinding;
import com.pritera.android.microbusiness.data.model.Address;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.model.BankAccount;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.ui.me.address.ChooseProvinceActivity;
import com.pritera.android.microbusiness.util.ToastUtils;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

/**
 * The member's bank card: shown read-only once saved; without one the form is editable, the bank
 * is picked from the supported banks and the branch's region with the province picker.
 */
public class BankAccountActivity extends StatusBarActivity {

    private BankAccountBinding binding;
    /**
     * Starts as an empty instance, so readForm and the first rebind have a target before any
     * server reply arrives.
     */
    private BankAccount bankAccount = new BankAccount();

    /**
     * Copies what was typed into bankAccount, so that a rebind after a choice keeps it.
     */
    private void readForm() {
        // Each of the four edit texts is copied into its own field; the account number comes from
        // bandCardEdit's getBankCardText instead of a plain getText.
        bankAccount.setName(binding.cardNumberEdit.getText().toString());
        bankAccount.setAcountNumber(binding.bandCardEdit.getBankCardText());
        bankAccount.setPhone(binding.holderNameEdit.getText().toString());
        bankAccount.setDetail(binding.phoneEdit.getText().toString());
    }

    /**
     * A null result, or one whose account number is empty, counts as nothing stored and leaves the
     * local model in place. The loading flag ends up as the inverse of that test: true when
     * nothing is stored, false once a stored account is bound.
     */
    private void loadAccount() {
        mCompositeDisposable.add(RxUtils.subscribeWithContext(this, ApiServices.getMainService().bankAccountInfo(),
                new NextCallback<Response<BankAccount>>() {
                    @Override
                    public void onNext(Response<BankAccount> response) {
                        BankAccount account = response.result;
                        boolean saved = account != null && !TextUtils.isEmpty(account.getAcountNumber());
                        if (saved) {
                            bankAccount = account;
                            binding.setBankAccount(bankAccount);
                        }
                        binding.setLoading(!saved);
                    }
                }));
    }

    /**
     * The bank list is fetched again on every tap; a reply with a null result shows no dialog at
     * all.
     */
    public void chooseBank(View view) {
        mCompositeDisposable.add(RxUtils.subscribeWithContext(this, ApiServices.getMainService().supportBanks(),
                new NextCallback<Response<ArrayList<String>>>() {
                    @Override
                    public void onNext(Response<ArrayList<String>> response) {
                        if (response.result == null) {
                            return;
                        }
                        // The array keeps the list order, so the index that the dialog passes as
                        // which picks the same bank that was shown.
                        final String[] banks = response.result.toArray(new String[0]);
                        new AlertDialog.Builder(BankAccountActivity.this).setItems(banks, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Without this copy, the rebind below would replace whatever was
                                // typed since the last rebind with the model's older values.
                                readForm();
                                bankAccount.setAcountClass(banks[which]);
                                binding.setBankAccount(bankAccount);
                            }
                        }).show();
                    }
                }));
    }

    /**
     * The chosen region does not come back as an activity result; it arrives as an Address event,
     * which the RxBus subscription made in onCreate handles.
     */
    public void choose(View view) {
        startActivity(ChooseProvinceActivity.createIntent(this));
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each with its own toast: the
     * holder name, then bandCardEdit's card-number check, then the bank and province together.
     * readForm runs first so that the checks see what is on screen.
     */
    public void save(View view) {
        readForm();
        if (TextUtils.isEmpty(bankAccount.getName())) {
            ToastUtils.showToast(this, "请输入持卡人姓名");
            return;
        }
        if (!binding.bandCardEdit.isValidCardNumber()) {
            ToastUtils.showToast(this, "请输入正确的银行卡号");
            return;
        }
        if (TextUtils.isEmpty(bankAccount.getAcountClass()) || TextUtils.isEmpty(bankAccount.getProvince())) {
            ToastUtils.showToast(this, "请选择银行及网点省市区");
            return;
        }
        // The request gets the model's fields in the order the service method takes them: bank,
        // name, phone, province, city, area, detail, account number.
        mCompositeDisposable.add(RxUtils.subscribeWithContext(this, ApiServices.getMainService().saveBankAccount(
                bankAccount.getAcountClass(), bankAccount.getName(), bankAccount.getPhone(), bankAccount.getProvince(),
                bankAccount.getCity(), bankAccount.getArea(), bankAccount.getDetail(), bankAccount.getAcountNumber()),
                new NextCallback<Response<BankAccount>>() {
                    @Override
                    public void onNext(Response<BankAccount> response) {
                        // errorMsg is shown whatever the outcome. A null result keeps the local
                        // model as it is, and loading is set to false in both cases.
                        ToastUtils.showToast(BankAccountActivity.this, response.errorMsg);
                        if (response.result != null) {
                            bankAccount = response.result;
                            binding.setBankAccount(bankAccount);
                        }
                        binding.setLoading(false);
                    }
                }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bank_account);
        binding.setActivity(this);
        // Each Address event overwrites province, city and area together, after the typed fields
        // have been saved into the model.
        mCompositeDisposable.add(RxBus.getInstance().subscribe(Address.class, new Consumer<Address>() {
            @Override
            public void accept(Address address) throws Exception {
                readForm();
                bankAccount.setProvince(address.province);
                bankAccount.setCity(address.city);
                bankAccount.setArea(address.area);
                binding.setBankAccount(bankAccount);
            }
        }));
        // Runs last, because its callback writes to binding, which is assigned above.
        loadAccount();
    }
}
