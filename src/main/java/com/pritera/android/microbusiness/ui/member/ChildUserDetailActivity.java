/*
 * Shows the details of one child user, passed in as a serialized ChildUser under
 * "EXTRA_KEY_OBJECT". After binding that copy, it fetches the record again by id and rebinds the
 * view with the server result. The childUser field keeps the intent copy, and the call, SMS, copy
 * and sales-statement actions all read from it. Calling and texting go through EasyPermissions
 * with request code 3 for CALL_PHONE and 2 for SEND_SMS. When permission is granted, the granted
 * callback re-runs the same action. The scroll listener fades the title bar in as the page
 * scrolls.
 */
package com.pritera.android.microbusiness.ui.member;

import android.Manifest;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.databinding.ActivityChildUserDetailBinding;
import com.pritera.android.microbusiness.data.model.member.ChildUser;
import com.pritera.android.microbusiness.data.net.ApiClient;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.util.InputValidator;
import com.pritera.android.microbusiness.util.LevelUtils;
import com.pritera.android.microbusiness.util.ValidateUtils;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.ResponseSubscriber;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.pritera.android.microbusiness.view.MyScrollView;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ChildUserDetailActivity extends BaseActivity implements MyScrollView.OnScrollListener, EasyPermissions.PermissionCallbacks {

    private ActivityChildUserDetailBinding detailBinding;

    private ChildUser childUser;

    /**
     * Opens an SMS compose intent, with an empty body, for the trimmed phone number, shown in a
     * chooser titled with the app name. Both callers check isValidPhone first, so phone is
     * non-null here.
     */
    private void sendSms() {
        String smsTo = "smsto:" + childUser.phone.trim();
        String smsBody = "";
        Uri smsToUri = Uri.parse(smsTo);
        Intent mIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        mIntent.putExtra("sms_body", smsBody);
        startActivity(Intent.createChooser(mIntent, getString(R.string.app_name)));
    }

    @Override
    public void onScrollChanged(int alpha) {
        // Any value at or below 0 gives a fully transparent title bar. For example, alpha 128
        // gives half-opaque white. Values above 255 match neither branch, so the bar keeps its
        // last color.
        if (alpha <= 0) {
            detailBinding.titleBar.setBackgroundColor(Color.argb(0, 255, 255, 255));
        }
        if (alpha > 0 && alpha <= 255) {
            detailBinding.titleBar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        }
    }

    public void callPartner(View view) {
        String[] perms = {Manifest.permission.CALL_PHONE};
        // If CALL_PHONE is already held, this opens the dialer only when the number is valid;
        // otherwise it does nothing. If the permission is missing, it requests it with code 3.
        // That code must stay in step with onPermissionsGranted and onPermissionsDenied.
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (childUser != null && ValidateUtils.isValidPhone(childUser.phone)) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + childUser.phone)));
            }
        } else {
            EasyPermissions.requestPermissions(this, "需要以下权限:\n\n1.拨打电话", 3, perms);
        }
    }

    public void copyPartenrPhone(View view) {
        if (childUser != null && ValidateUtils.isValidPhone(childUser.phone)) {
            InputValidator.copy(this, "手机号", childUser.phone);
        } else {
            // A null childUser or a non-empty invalid phone both show the "wrong number" message.
            // Only a present user with an empty phone shows the "no number added" message.
            ToastUtils.show(this, childUser != null && TextUtils.isEmpty(childUser.phone) ? "经销商未添加手机号" : "经销商手机号错误");
        }
    }

    public void copyPartenrQQ(View view) {
        // The QQ and WeChat copies accept any text that isValidText allows; the phone copy uses
        // the stricter isValidPhone.
        if (childUser != null && ValidateUtils.isValidText(childUser.qq)) {
            InputValidator.copy(this, "QQ", childUser.qq);
        } else {
            ToastUtils.show(this, "经销商未添加QQ");
        }
    }

    public void copyPartenrWechat(View view) {
        if (childUser != null && ValidateUtils.isValidText(childUser.wechat)) {
            InputValidator.copy(this, "微信号", childUser.wechat);
        } else {
            ToastUtils.show(this, "经销商未添加微信号");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        detailBinding = DataBindingUtil.setContentView(this, R.layout.activity_child_user_detail);
        detailBinding.setActivity(this);
        // The extra is read without a null check, so the LevelUtils call waits until after the
        // null guard.
        childUser = (ChildUser) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        // The intent copy is bound first, so the screen shows data before the network reply
        // arrives.
        detailBinding.setChildUser(childUser);
        detailBinding.scrollView.setOnScrollListener(this);
        /** 获取更多 */
        if (childUser == null) {
            // With no extra, the level icon and the server refresh are both skipped.
            return;
        }
        detailBinding.levelImage.setImageResource(LevelUtils.getLevelIcon(childUser.levelId));
        // The id is turned into a string through InputValidator.stringOf before the request. This
        // subscribe variant also receives the activity.
        mCompositeDisposable.add(RxUtils.subscribe(this, ApiClient.getService().getPartner(InputValidator.stringOf((Object) childUser.id)),
                new ResponseSubscriber<Response<ChildUser>>() {
                    @Override
                    public void onNext(Response<ChildUser> response) {
                        // Only the binding gets the fresh record. The childUser field still holds
                        // the intent copy that the actions use.
                        detailBinding.setChildUser(response.result);
                        detailBinding.levelImage.setImageResource(LevelUtils.getLevelIcon(response.result.levelId));
                    }
                }));
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Request codes match those passed in callPartner (3) and textPartner (2).
        if (requestCode == 3) {
            ToastUtils.show(this, "您拒绝了「拨打电话」所需要的相关权限!");
        }
        if (requestCode == 2) {
            ToastUtils.show(this, "您拒绝了「发送短信」所需要的相关权限!");
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // After the user grants permission, this repeats the checks from callPartner or
        // textPartner and performs the action that was waiting.
        if (requestCode == 3 && childUser != null && ValidateUtils.isValidPhone(childUser.phone)) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + childUser.phone)));
        }
        if (requestCode == 2) {
            if (childUser != null && ValidateUtils.isValidPhone(childUser.phone)) {
                sendSms();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the system result to EasyPermissions is what makes onPermissionsGranted and
        // onPermissionsDenied run.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public void salesStatement(View view) {
        Intent intent = new Intent(this, OrderReportActivity.class);
        // Forwards the intent copy under the same key this screen reads. It may be null if this
        // screen was started without one.
        intent.putExtra("EXTRA_KEY_OBJECT", childUser);
        startActivity(intent);
    }

    public void textPartner(View view) {
        String[] perms = {Manifest.permission.SEND_SMS};
        // Works like callPartner, but with SEND_SMS and request code 2.
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (childUser != null && ValidateUtils.isValidPhone(childUser.phone)) {
                sendSms();
            }
        } else {
            EasyPermissions.requestPermissions(this, "需要以下权限:\n\n1.发送短信", 2, perms);
        }
    }
}
