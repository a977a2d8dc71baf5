/*
 * Shows contact details for one user and lets the viewer dial, text, or copy that user's phone, QQ
 * or WeChat. The user is either the child user passed in the intent or, when none is passed, the
 * current user's own referrer fetched from the server. onCreate reads the extra, sets the title
 * and calls run, which the refresh layout also calls on refresh; referrerUser is the state every
 * handler reads. Dialing and texting first check a runtime permission through EasyPermissions. A
 * request's result comes back through onRequestPermissionsResult to onPermissionsGranted or
 * onPermissionsDenied, keyed by request code 3 for calls and 2 for texts.
 */
package com.pritera.android.microbusiness.ui.me.myyaoqing;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.ReferrerDetailBindingBase;
import com.pritera.android.microbusiness.data.model.member.ChildUser;
import com.pritera.android.microbusiness.data.model.member.ReferrerUser;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.MoneyFormatter;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.util.ValidateUtils;
import com.garvario.recyclerrefresh.RefreshBuilder;
import com.garvario.recyclerrefresh.RefreshContract;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @function 我的经销商详情
 */
public class ReferrerUserDetailActivity extends StatusBarActivity implements RefreshContract.RefreshCallback, EasyPermissions.PermissionCallbacks {

    private ReferrerUser referrerUser;
    private ReferrerDetailBindingBase binding;
    private RefreshBuilder presenter;

    @Override
    public void run() {
        // Only fetches while no user is held. Once the fetch succeeds, referrerUser is set, so
        // later refreshes take the else branch and only rebind the cached user.
        if (referrerUser == null) {
            mCompositeDisposable.add(
                    RxUtils.subscribeWithHost(
                            presenter,
                            ApiServices.getMainService().getMyReferrerUser(),
                            new NextCallback<Response<ReferrerUser>>() {
                                @Override
                                public void onNext(Response<ReferrerUser> response) {
                                    referrerUser = response.result;
                                    binding.setUser(referrerUser);
                                }
                            }));
        } else {
            // No request is made here, so the refresh indicator is stopped directly.
            presenter.setRefreshing(false);
            binding.setUser(referrerUser);
        }
    }

    public static Intent newIntent(Context context, ChildUser referrer) {
        Intent intent = new Intent(context, ReferrerUserDetailActivity.class);
        // The extra is omitted for a null user, which onCreate reads back as null and treats as a
        // request for the own referrer.
        if (referrer != null) {
            intent.putExtra("EXTRA_KEY_OBJECT", referrer);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_referrer_user_detail);
        binding.setActivity(this);
        presenter = RefreshBuilder.create(this)
                .setRefreshLayout(binding.refreshLayout)
                .init();
        this.referrerUser = (ReferrerUser) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        // With no passed user the title comes from a string resource; otherwise a fixed text is
        // used.
        binding.setText(referrerUser == null ? getString(R.string.my_referrer_user) : "我的邀请");
        // Runs last, after the binding and presenter it uses are set up.
        run();
    }

    public void callPartner(View view) {
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // With the permission held but no valid phone, nothing happens and no message is
            // shown.
            if (referrerUser != null && ValidateUtils.isValidPhone(referrerUser.phone)) {
                Uri uri = Uri.parse("tel:" + referrerUser.phone);
                Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(intent);
            }
        } else {
            EasyPermissions.requestPermissions(
                    this,
                    "需要以下权限:\n\n" +
                            "1.拨打电话", 3, perms);
        }
    }

    public void copyPartenrPhone(View view) {
        if (referrerUser != null && ValidateUtils.isValidPhone(referrerUser.phone)) {
            MoneyFormatter.copyToClipboard(this, "手机号", referrerUser.phone);
        } else {
            // A null user falls to the second message. For example, a user with an empty phone
            // gets the not-added message, while a user with a non-empty but invalid phone gets the
            // wrong-number message.
            String text = referrerUser != null && TextUtils.isEmpty(referrerUser.phone) ? "经销商未添加手机号" : "经销商手机号错误";
            ToastUtils.showToast(this, text);
        }
    }

    public void copyPartenrQQ(View view) {
        if (referrerUser != null && ValidateUtils.isNotEmpty(referrerUser.qq)) {
            MoneyFormatter.copyToClipboard(this, "QQ", referrerUser.qq);
        } else {
            ToastUtils.showToast(this, "经销商未添加QQ");
        }
    }

    public void copyPartenrWechat(View view) {
        if (referrerUser != null && ValidateUtils.isNotEmpty(referrerUser.wechat)) {
            MoneyFormatter.copyToClipboard(this, "微信号", referrerUser.wechat);
        } else {
            ToastUtils.showToast(this, "经销商未添加微信号");
        }
    }

    public void textPartner(View view) {
        String[] perms = {Manifest.permission.SEND_SMS};
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (referrerUser != null && ValidateUtils.isValidPhone(referrerUser.phone)) {
                sendSms();
            }
        } else {
            EasyPermissions.requestPermissions(
                    this,
                    "需要以下权限:\n\n" +
                            "1.发送短信", 2, perms);
        }
    }

    private void sendSms() {
        // Expects a non-null referrerUser with a phone; both callers check isValidPhone first. The
        // phone is trimmed before it goes into the smsto URI, and the chooser is titled with the
        // app name.
        Uri uri = Uri.parse("smsto:" + referrerUser.phone.trim());
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", "");
        startActivity(Intent.createChooser(intent, getString(R.string.app_name)));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The phone is checked again because the permission result arrives separately from the tap
        // that asked for it.
        boolean hasPhone = referrerUser != null && ValidateUtils.isValidPhone(referrerUser.phone);
        if (requestCode == 3 && hasPhone) {
            Uri uri = Uri.parse("tel:" + referrerUser.phone);
            Intent it = new Intent(Intent.ACTION_DIAL, uri);
            startActivity(it);
        }
        if (requestCode == 2 && hasPhone) {
            sendSms();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 3) {
            ToastUtils.showToast(this, "您拒绝了「拨打电话」所需要的相关权限!");
        }
        if (requestCode == 2) {
            ToastUtils.showToast(this, "您拒绝了「发送短信」所需要的相关权限!");
        }
    }


}
