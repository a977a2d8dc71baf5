/*
 * Shows the current user's parent user and lets the user call, text, or copy that user's phone, QQ
 * or WeChat. onCreate binds the layout, wraps the refresh layout in a RefreshHelper and calls
 * loadContent, which is also the helper's refresh callback. The response is stored in parentUser
 * and bound to the view, and every contact action needs it loaded first. Calling and texting check
 * their runtime permission through EasyPermissions and request it with code 3 for calls or 2 for
 * SMS; the granted and denied callbacks match on those codes to replay the action or show a toast.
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
import com.pritera.android.microbusiness.databinding.ActivityParentUserBinding;
import com.pritera.android.microbusiness.data.model.member.ParentUser;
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

public class ParentUserActivity extends BaseActivity implements RefreshContract.Callback,
                                                                EasyPermissions.PermissionCallbacks {

    private RefreshHelper helper;
    private ActivityParentUserBinding binding;
    private ParentUser parentUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_parent_user);
        binding.setActivity(this);

        helper = RefreshHelper.with(this)
                .setRefreshLayout(binding.refreshLayout)
                .build();

        loadContent();
    }

    private void sendSms() {
        // trim on a null phone would throw, so both callers check parentUser and isValidPhone
        // before calling this.
        Uri smsToUri = Uri.parse("smsto:" + this.parentUser.phone.trim());
        Intent mIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        mIntent.putExtra("sms_body", "");
        startActivity(Intent.createChooser(mIntent, getString(R.string.app_name)));
    }

    /* Refresh Callback(s) */

    @Override
    public void loadContent() {
        mCompositeDisposable.add(RxUtils.subscribe(helper, ApiClient.getApi().getParentUser(),
                new ResponseSubscriber<ParentUser>() {
            @Override
            public void onSuccess(Response<ParentUser> response) {
                parentUser = response.result;
                binding.setParentUser(parentUser);
            }
        }));
    }

    /* OnClickListener(s) */

    public void salesStatement(View view) {
        // No child user object is attached here; OrderReportActivity treats a missing extra as the
        // procurement report.
        startActivity(OrderReportActivity.class);
    }

    public void callPartner(View view) {
        String[] perms = {Manifest.permission.CALL_PHONE};
        // With the permission held, the dialer opens only for a loaded parent with a valid phone.
        // Without it, request code 3 routes the result to onPermissionsGranted or
        // onPermissionsDenied.
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (parentUser != null && ValidateUtils.isValidPhone(parentUser.phone)) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + parentUser.phone)));
            }
        } else {
            EasyPermissions.requestPermissions(
                    this, "需要以下权限:\n\n1.拨打电话", 3, perms);
        }
    }

    public void textPartner(View view) {
        String[] perms = {Manifest.permission.SEND_SMS};
        // Same flow as callPartner, using the SMS permission and request code 2.
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (parentUser  != null && ValidateUtils.isValidPhone(parentUser.phone)) {
                sendSms();
            }
        } else {
            EasyPermissions.requestPermissions(
                    this, "需要以下权限:\n\n1.发送短信", 2, perms);
        }
    }

    public void copyPartenrPhone(View view) {
        if (parentUser != null && ValidateUtils.isValidPhone(parentUser.phone)) {
            InputValidator.copy(this,"手机号",parentUser.phone);
        } else {
            // A loaded parent with an empty phone gets the missing-phone message; a null parent or
            // a non-empty invalid phone gets the invalid-phone message.
            ToastUtils.show(this, parentUser != null && TextUtils.isEmpty(parentUser.phone) ? "经销商未添加手机号" : "经销商手机号错误");
        }
    }

    public void copyPartenrQQ(View view) {
        if (parentUser != null && ValidateUtils.isNotEmpty(parentUser.qq)) {
            InputValidator.copy(this, "QQ", parentUser.qq);
        } else {
            ToastUtils.show(this, "经销商未添加QQ");
        }
    }

    public void copyPartenrWechat(View view) {
        if (parentUser != null && ValidateUtils.isNotEmpty(parentUser.wechat)) {
            InputValidator.copy(this, "微信号", parentUser.wechat);
        } else {
            ToastUtils.show(this, "经销商未添加微信号");
        }
    }

    /* EasyPermissions Callback(s) */

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The checks are repeated because parentUser may still be null or lack a valid phone when
        // the permission result arrives.
        if (requestCode == 3 && parentUser != null && ValidateUtils.isValidPhone(parentUser.phone)) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + parentUser.phone)));
        }
        if (requestCode == 2 && parentUser != null && ValidateUtils.isValidPhone(parentUser.phone)) {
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
        // Forwarding to EasyPermissions is what leads to onPermissionsGranted and
        // onPermissionsDenied being called.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
