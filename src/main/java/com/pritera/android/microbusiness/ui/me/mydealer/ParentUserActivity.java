/*
 * Shows the parent dealer record returned by getParentUser and lets the user phone it, text it, or
 * copy its contact details. onCreate binds the layout, wires a pull-to-refresh helper and calls
 * run, which fetches the record into parentUser for every other action to read. Calling and
 * texting first check their runtime permission through EasyPermissions. When the permission is
 * missing a request goes out, and the result comes back through onRequestPermissionsResult to
 * onPermissionsGranted or onPermissionsDenied, which tell the two requests apart by code. Each
 * action checks that the record has loaded before using it, and phone actions also validate the
 * number.
 */
package com.pritera.android.microbusiness.ui.me.mydealer;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.ParentUserBinding;
import com.pritera.android.microbusiness.data.model.member.ParentUser;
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

public class ParentUserActivity extends StatusBarActivity implements RefreshContract.RefreshCallback, EasyPermissions.PermissionCallbacks {

    /**
     * Request codes that separate the call and SMS permission requests in the shared callbacks;
     * they must stay distinct.
     */
    private static final int RC_CALL_PERMISSION = 3;
    private static final int RC_SEND_PERMISSION = 2;

    private RefreshBuilder dialogHelper;

    private ParentUserBinding binding;
    /**
     * Null until the first fetch succeeds, which is why every action checks it first.
     */
    private ParentUser parentUser;


    public static Intent newIntent(Context context) {
        return new Intent(context, ParentUserActivity.class);
    }

    private void sendSms(){
        // The number is trimmed before it goes into the smsto: URI; the message body is left empty
        // and the user picks a messaging app from a chooser titled with the app name.
        Uri uri = Uri.parse("smsto:" + parentUser.phone.trim());
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", "");
        startActivity(Intent.createChooser(intent, getString(R.string.app_name)));
    }

    @Override
    public void run() {
        // The request is tied to the refresh helper as its host. run also serves as the
        // pull-to-refresh callback, so each success replaces parentUser and rebinds the layout.
        mCompositeDisposable.add(RxUtils.subscribeWithHost(dialogHelper, ApiServices.getMainService().getParentUser(), new NextCallback<Response<ParentUser>>() {
            @Override
            public void onNext(Response<ParentUser> response) {
                ParentUserActivity.this.parentUser = response.result;
                binding.setParentUser(parentUser);
            }
        }));
    }

    public void callPartner(View view) {
        String[] perms = {Manifest.permission.CALL_PHONE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (null != parentUser && ValidateUtils.isValidPhone(parentUser.phone)) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + parentUser.phone));
                startActivity(intent);
            }
        } else {
            // Without the permission nothing is dialled now; onPermissionsGranted repeats the
            // record and phone checks and dials then.
            EasyPermissions.requestPermissions(this, "需要以下权限:\n\n1.拨打电话", RC_CALL_PERMISSION, perms);
        }

    }

    public void copyPartenrPhone(View view) {
        if (null == parentUser || !ValidateUtils.isValidPhone(parentUser.phone)) {
            // No record loaded, or a non-empty invalid number, gives the wrong-number message; an
            // empty number gives the no-phone message.
            ToastUtils.showToast(ParentUserActivity.this, null == parentUser ? "经销商手机号错误" : (TextUtils.isEmpty(parentUser.phone)?"经销商未添加手机号":"经销商手机号错误"));
        } else {
            // Copies the raw phone string under a label, after the same validation that calling
            // uses.
            MoneyFormatter.copyToClipboard(this, "手机号", parentUser.phone);
        }
    }

    public void copyPartenrQQ(View view) {
        // QQ and WeChat only need to be non-empty; they are not validated the way the phone number
        // is.
        if (null == parentUser || !ValidateUtils.isNotEmpty(parentUser.qq)) {
            ToastUtils.showToast(ParentUserActivity.this, "经销商未添加QQ");
        } else {
            MoneyFormatter.copyToClipboard(this, "QQ", parentUser.qq);
        }
    }

    public void copyPartenrWechat(View view) {
        if (null == parentUser || !ValidateUtils.isNotEmpty(parentUser.wechat)) {
            ToastUtils.showToast(ParentUserActivity.this, "经销商未添加微信号");
        } else {
            MoneyFormatter.copyToClipboard(this, "微信号", parentUser.wechat);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_parent_user);
        binding.setActivity(this);
        // The helper must exist before run is called, because run passes it to the request.
        dialogHelper = RefreshBuilder.create(this).setRefreshLayout(binding.swipeRefreshLayout).init();
        run();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Both checks run; only the one matching the request code shows a message.
        if (requestCode == RC_CALL_PERMISSION) {
            ToastUtils.showToast(ParentUserActivity.this, "您拒绝了「拨打电话」所需要的相关权限!");
        }
        if (requestCode == RC_SEND_PERMISSION) {
            ToastUtils.showToast(ParentUserActivity.this, "您拒绝了「发送短信」所需要的相关权限!");
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // parentUser is read again at this point, so the same null and validity checks as the
        // direct path are repeated before dialling or texting.
        if (requestCode == RC_CALL_PERMISSION && null != parentUser && ValidateUtils.isValidPhone(parentUser.phone)) {
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + parentUser.phone)));
        }
        if (requestCode == RC_SEND_PERMISSION && null != parentUser && ValidateUtils.isValidPhone(parentUser.phone)) {
            sendSms();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so that EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public void salesStatement(View view) {
        // Opens the order report with null as its second argument.
        startActivity(OrderReportActivity.newIntent(ParentUserActivity.this, null));
    }

    public void textPartner(View view) {
        String[] perms = {Manifest.permission.SEND_SMS};
        if (EasyPermissions.hasPermissions(this, perms)) {
            if (null != parentUser && ValidateUtils.isValidPhone(parentUser.phone)) {
                sendSms();
            }
        } else {
            // As with calling, the SMS is sent only later, from onPermissionsGranted, once the
            // permission is granted.
            EasyPermissions.requestPermissions(this, "需要以下权限:\n\n1.发送短信", RC_SEND_PERMISSION, perms);
        }

    }
}
