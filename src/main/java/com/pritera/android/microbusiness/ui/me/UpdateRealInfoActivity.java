/*
 * Collects the real name, ID card number and WeChat id, which save reads from the stored User
 * object bound to the form, and submits them after a confirmation popup. save checks the three
 * fields in order and toasts the hint of the first empty one. It then shows UpdateRealNamePopup
 * with the values, and only the popup's confirm sends updateRealInfo. On success it sets
 * updateReal to 0, copies the values into the stored user, posts that user on RxBus and finishes.
 */
package com.pritera.android.microbusiness.ui.me;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.UpdateRealInfoBinding;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.UpdateRealInfo;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.util.ValidateUtils;
import com.pritera.android.microbusiness.view.popupwindow.UpdateRealNamePopup;

public class UpdateRealInfoActivity extends StatusBarActivity {

    private User user;

    private UpdateRealInfoBinding binding;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_update_real_info);
        user = DataManager.getInstance().getLocalData().getUser();
        // The layout is bound to the stored user itself, and save reads the values from user, not
        // from the edit views.
        binding.setUser(user);

        binding.setActivity(this);
    }

    public void save(View view){
        // Each field's hint doubles as its error text; for example, an empty name stops the save
        // with the name field's hint and leaves the ID card and WeChat fields unchecked.
        if (!ValidateUtils.isNotEmpty(user.trueName)){
            ToastUtils.showToast(this, binding.etTrueName.getHint().toString());
            return;
        }

        if (!ValidateUtils.isNotEmpty(user.idCard)){
            ToastUtils.showToast(this,binding.etIdCard.getHint().toString());
            return;
        }

        if (!ValidateUtils.isNotEmpty(user.wechat)){
            ToastUtils.showToast(this,binding.etWechat.getHint().toString());
            return;
        }

        // A snapshot is taken before the popup opens, so confirming sends the values as they were
        // when save ran.
        final UpdateRealInfo realInfo = new UpdateRealInfo(user.trueName, user.idCard, user.wechat);

        new UpdateRealNamePopup(this).setRealInfo(realInfo).setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCompositeDisposable.add(RxUtils.subscribeWithContext(UpdateRealInfoActivity.this, ApiServices.getMainService().updateRealInfo(realInfo),
                        new NextCallback<Response<Object>>() {
                            @Override
                            public void onNext(Response<Object> objectResponse) {
                                ToastUtils.showToast(UpdateRealInfoActivity.this, objectResponse.errorMsg);
                                // The user is fetched again from local data rather than taken from
                                // the field. Its updateReal is set to 0 and its three values are
                                // replaced before it is posted.
                                User user = DataManager.getInstance().getLocalData().getUser();
                                user.updateReal = 0;
                                user.trueName = realInfo.getTrueName();
                                user.idCard = realInfo.getIdCard();
                                user.wechat = realInfo.getWechat();
                                RxBus.getInstance().post(user);
                                finish();
                            }
                        }));
            }
        }).showAtCenter(binding.btnSubmit);
    }
}
