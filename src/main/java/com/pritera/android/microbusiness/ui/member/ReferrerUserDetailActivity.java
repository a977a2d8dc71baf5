/*
 * Shows one referrer user's contact details with call, text and copy actions. A ReferrerUser
 * passed as an intent extra is shown as is. Without one, loadContent fetches the current user's
 * own referrer from the API and keeps it in referrerUser; loadContent is also the RefreshHelper
 * callback. Calling and texting check their runtime permission through EasyPermissions and request
 * it with code 3 for calls or 2 for SMS when it is missing; the granted and denied callbacks match
 * on those same codes.
 */
package com.pritera.android.microbusiness.ui.member;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.databinding.ActivityReferrerUserDetailBinding;
import com.pritera.android.microbusiness.data.model.member.ReferrerUser;
import com.pritera.android.microbusiness.data.net.ApiClient;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.util.InputValidator;
import com.pritera.android.microbusiness.util.ValidateUtils;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ResponseSubscriber;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.garvario.sr.RefreshContract;
import com.garvario.sr.RefreshHelper;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ReferrerUserDetailActivity extends BaseActivity implements RefreshContract.Callback,
                                                                EasyPermissions.PermissionCallbacks {

    private RefreshHelper helper;
    private ActivityReferrerUserDetailBinding binding;
    private ReferrerUser referrerUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_referrer_user_detail);
        binding.setActivity(this);

        helper = RefreshHelper.with(this)
                .setRefreshLayout(binding.refreshLayout)
                .build();

        // The extra may be absent; whether it is null at this point picks both the title and the
        // branch loadContent takes.
        referrerUser = (ReferrerUser) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");

        binding.setTitle((referrerUser == null) ?
                getString(R.string.my_referrer_user) :
                "我的邀请");

        loadContent();
    }

    private void sendSms() {
        // Callers check referrerUser and isValidPhone first, because trim on a null phone would
        // throw.
        Uri smsToUri = Uri.parse("smsto:" + this.referrerUser.phone.trim());
        Intent mIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        mIntent.putExtra("sms_body", "");
        startActivity(Intent.createChooser(mIntent, getString(R.string.app_name)));
    }

    /* Refresh Callback(s) */

    @Override
    public void loadContent() {
        // Once a fetch succeeds referrerUser is non-null, so later refreshes take the else branch
        // and show the stored user without asking the API again.
        if (referrerUser == null) {
            mCompositeDisposable.add(RxUtils.subscribe(helper, ApiClient.getApi().getMyReferrerUser(),
                    new ResponseSubscriber<ReferrerUser>() {
                        @Override
                        public void onSuccess(Response<ReferrerUser> response) {
                            referrerUser = response.result;
                            binding.setReferrerUser(referrerUser);
                        }
                    }));
        } else {
            // No request is made in this branch, so the refresh indicator is turned off directly.
            helper.setRefreshing(false);
            binding.setReferrerUser(referrerUser);
        }
    }

    /* OnClickListeners */


    public void callPartner(View view) {
        String[] perms = {Manifest.permission.CALL_PHONE};
        // With the permission held, the dialer opens only for a loaded user with a valid phone.
        // Without it, the request uses code 3, which onPermissionsGranted and onPermissionsDenied
        // match on.
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (referrerUser != null && ValidateUtils.isValidPhone(referrerUser.phone)) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + referrerUser.phone)));
            }
        } else {
            EasyPermissions.requestPermissions(
                    this, "需要以下权限:\n\n1.拨打电话", 3, perms);
        }
    }

    public void textPartner(View view) {
        String[] perms = {Manifest.permission.SEND_SMS};
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (referrerUser  != null && ValidateUtils.isValidPhone(referrerUser.phone)) {
                sendSms();
            }
        } else {
            EasyPermissions.requestPermissions(
                    this, "需要以下权限:\n\n1.发送短信", 2, perms);
        }
    }

    public void copyPartenrPhone(View view) {
        if (referrerUser != null && ValidateUtils.isValidPhone(referrerUser.phone)) {
            InputValidator.copy(this,"手机号",referrerUser.phone);
        } else {
            // A loaded user with an empty phone gets the missing-phone message; a null user or a
            // non-empty invalid phone gets the invalid-phone message.
            ToastUtils.show(this, referrerUser != null && TextUtils.isEmpty(referrerUser.phone) ? "经销商未添加手机号" : "经销商手机号错误");
        }
    }

    public void copyPartenrQQ(View view) {
        if (referrerUser != null && ValidateUtils.isNotEmpty(referrerUser.qq)) {
            InputValidator.copy(this, "QQ", referrerUser.qq);
        } else {
            ToastUtils.show(this, "经销商未添加QQ");
        }
    }

    public void copyPartenrWechat(View view) {
        if (referrerUser != null && ValidateUtils.isNotEmpty(referrerUser.wechat)) {
            InputValidator.copy(this, "微信号", referrerUser.wechat);
        } else {
            ToastUtils.show(this, "经销商未添加微信号");
        }
    }

    /* EasyPermissions Callback(s) */

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Rechecks the user because it may still be unloaded or lack a valid phone when the
        // permission result arrives.
        if (requestCode == 3 && referrerUser != null && ValidateUtils.isValidPhone(referrerUser.phone)) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + referrerUser.phone)));
        }
        if (requestCode == 2 && referrerUser != null && ValidateUtils.isValidPhone(referrerUser.phone)) {
            sendSms();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 3) {
            ToastUtils.show(this, "您拒绝了「拨打电话」所需要的相关权限!");
        }
        if (requestCode == 2) {
            ToastUtils.show(this, "您拒绝了「发送短信」所需要的相关权限!");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what leads to the granted and denied
        // callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
