/*
 * Shows one dealer's details from a ChildUser passed in the intent, then replaces the bound data
 * with a copy fetched from the server by that user's id. Buttons dial, text or copy the dealer's
 * phone, QQ or WeChat. Dialing and texting first check a runtime permission; when it is missing
 * they request it with code 3 (call) or 2 (SMS), and onPermissionsGranted repeats the action. The
 * childUser field keeps the intent copy, so the contact actions use that copy's data, not the
 * fetched one.
 */
package com.pritera.android.microbusiness.ui.me.mydealer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.ChildUserDetailBaseBinding;
import com.pritera.android.microbusiness.data.model.member.ChildUser;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.rx.RxUtils;
import com.pritera.android.microbusiness.subscribers.NextCallback;
import com.pritera.android.microbusiness.ui.StatusBarActivity;
import com.pritera.android.microbusiness.util.LevelResources;
import com.pritera.android.microbusiness.util.MoneyFormatter;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.util.ValidateUtils;
import com.pritera.android.microbusiness.view.MyScrollView;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ChildUserDetailActivity extends StatusBarActivity implements MyScrollView.OnScrollListener, EasyPermissions.PermissionCallbacks {

    private ChildUserDetailBaseBinding binding;
    private ChildUser childUser;


    /**
     * The extra key must match the one onCreate reads back.
     */
    public static Intent newIntent(Context context, int mvpPlanId, ChildUser childUser) {
        Intent intent = new Intent(context, ChildUserDetailActivity.class);
        intent.putExtra("EXTRA_KEY_OBJECT", childUser);
        return intent;
    }

    private void initTitle() {
        binding.nameText.setText("经销商详情");
    }

    private void sendSms() {
        // The phone is trimmed before building the smsto URI; the message body starts empty and
        // the chooser is titled with the app name.
        Uri smsToUri = Uri.parse("smsto:" + childUser.phone.trim());
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", "");
        startActivity(Intent.createChooser(intent, getString(R.string.app_name)));
    }

    @Override
    public void onScroll(int scrollY) {
        // Alpha follows scroll distance up to 255. For example, scrollY 128 gives a
        // half-transparent white, and 0 or less gives fully transparent. Beyond 255 no call is
        // made, so the last color set stays.
        if (scrollY <= 0) {
            binding.container.setBackgroundColor(Color.argb(0, 255, 255, 255));
        }
        if (scrollY > 0 && scrollY <= 255) {
            binding.container.setBackgroundColor(Color.argb(scrollY, 255, 255, 255));
        }
    }

    public void callPartner(View view) {
        // With the permission held, the dialer opens at once. Otherwise request code 3 ties the
        // answer to onPermissionsGranted, which repeats the same phone check before dialing.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.CALL_PHONE)) {
            if (childUser == null || !ValidateUtils.isValidPhone(childUser.phone)) {
                return;
            }
            startActivity(new Intent(Intent.ACTION_DIAL, Uri
                    .parse("tel:" + childUser.phone)));
        } else {
            EasyPermissions.requestPermissions(this,
                    "需要以下权限:\n\n1.拨打电话",
                    3, Manifest.permission.CALL_PHONE);
        }
    }

    public void copyPartenrPhone(View view) {
        if (childUser == null || !ValidateUtils.isValidPhone(childUser.phone)) {
            // The message depends on the case. A non-null user with an empty phone gets the
            // not-added text, while a null user or a non-empty but invalid number gets the
            // wrong-number text.
            ToastUtils.showToast(this,
                    childUser != null && TextUtils.isEmpty(childUser.phone) ? "经销商未添加手机号" : "经销商手机号错误");
            return;
        }
        MoneyFormatter.copyToClipboard(this, "手机号", childUser.phone);
    }

    public void copyPartenrQQ(View view) {
        if (childUser == null || !ValidateUtils.isNotEmpty(childUser.qq)) {
            ToastUtils.showToast(this, "经销商未添加QQ");
            return;
        }
        MoneyFormatter.copyToClipboard(this, "QQ", childUser.qq);
    }

    public void copyPartenrWechat(View view) {
        if (childUser == null || !ValidateUtils.isNotEmpty(childUser.wechat)) {
            ToastUtils.showToast(this, "经销商未添加微信号");
            return;
        }
        MoneyFormatter.copyToClipboard(this, "微信号", childUser.wechat);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_child_user_detail);
        binding.setActivity(this);
        childUser = (ChildUser) getIntent().getSerializableExtra("EXTRA_KEY_OBJECT");
        binding.setChildUser(childUser);
        initTitle();
        binding.scrollView.setOnScrollListener(this);
        // The binding already holds the intent copy, so a null user still shows the screen, but
        // without a level icon or a server request.
        if (childUser == null) return;
        binding.backImage.setImageResource(LevelResources.getLevelIcon(childUser.levelId));
        mCompositeDisposable.add(
                RxUtils.subscribeWithContext(this,
                        ApiServices.getMainService().getPartner(MoneyFormatter.nullToEmpty((Object) childUser.id)),
                        new NextCallback<Response<ChildUser>>() {
                            @Override
                            public void onNext(Response<ChildUser> childUserResponse) {
                                // The fetched result drives both the bound data and the level
                                // icon, replacing what was set from the intent.
                                binding.setChildUser(childUserResponse.result);
                                binding.backImage.setImageResource(LevelResources.getLevelIcon(childUserResponse.result.levelId));
                            }
                        }));
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // These request codes match the ones passed in callPartner (3) and textPartner (2).
        if (requestCode == 3) {
            ToastUtils.showToast(this, "您拒绝了「拨打电话」所需要的相关权限!");
        }

        if (requestCode == 2) {
            ToastUtils.showToast(this, "您拒绝了「发送短信」所需要的相关权限!");
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Runs after a granted request and rechecks the user and phone, since either may be
        // missing even when the permission is held.
        if (requestCode == 3 && childUser != null && ValidateUtils.isValidPhone(childUser.phone)) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri
                    .parse("tel:" + childUser.phone)));
        }
        if (requestCode == 2 && childUser != null && ValidateUtils.isValidPhone(childUser.phone)) {
            sendSms();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the system result to EasyPermissions, which dispatches to onPermissionsGranted
        // or onPermissionsDenied above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public void salesStatement(View view) {
        // Passes the intent copy of the user, so OrderReportActivity loads this dealer's sales
        // bill rather than the procurement bill it shows for a null user.
        startActivity(OrderReportActivity.newIntent(this, childUser));
    }

    public void textPartner(View view) {
        String[] perms = {Manifest.permission.SEND_SMS};
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (childUser != null && ValidateUtils.isValidPhone(childUser.phone)) {
                sendSms();
            }
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this,
                    "需要以下权限:\n\n1.发送短信",
                    2, perms);
        }
    }
}
