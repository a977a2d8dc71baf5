/*
 * Shows a partner's details through data binding and offers click handlers that dial, text or copy
 * the partner's contact fields, or open a sales report. onCreate must run first: it reads the
 * Partner from the intent extra into the field that every contact handler checks for null, so
 * without the extra each of them either does nothing or shows a toast.
 */
package com.pritera.android.microbusiness.ui.partner;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.databinding.ActivityPartnerSuperiorBinding;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.util.ValidateUtils;
import com.pritera.android.microbusiness.model.Partner;
import com.pritera.android.microbusiness.model.daohelper.PagingHelper;
import com.pritera.android.microbusiness.ui.BaseActivity;

public class PartnerSuperiorActivity extends BaseActivity {

    /**
     * Set once in onCreate from the serializable extra; stays null when the extra is missing.
     */
    private Partner partner;

    /**
     * Opens the dialer with the number filled in rather than placing the call; nothing happens
     * when the partner is absent or the number fails validation.
     */
    public void callPartner(View view) {
        if (partner != null && ValidateUtils.isPhoneNumber(partner.getPhone())) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + partner.getPhone()));
            startActivity(intent);
        }
    }

    public void textPartner(View view) {
        // The number is trimmed before it is validated and put in the smsto URI, and the send
        // intent is wrapped in a chooser titled with the app name.
        if (partner != null && ValidateUtils.isPhoneNumber(partner.getPhone().trim())) {
            Uri smsToUri = Uri.parse("smsto:" + partner.getPhone().trim());
            Intent mIntent = new Intent(Intent.ACTION_SENDTO, smsToUri);
            mIntent.putExtra("sms_body", "");
            startActivity(Intent.createChooser(mIntent, getString(R.string.app_name)));
        }
    }

    /**
     * Each copy handler checks its field, copies it through copyText, or shows a toast saying the
     * value is missing or invalid.
     */
    public void copyPartenrWechat(View view) {
        if (partner != null && ValidateUtils.isNotEmpty(partner.wechat)) {
            copyText("微信",partner.wechat);
        } else {
            ToastUtils.show(this, "经销商未添加微信号");
        }
    }

    public void copyPartenrQQ(View view) {
        if (partner != null && ValidateUtils.isNotEmpty(partner.qq)) {
            copyText("QQ",partner.qq);
        } else {
            ToastUtils.show(this, "经销商未添加QQ");
        }
    }

    public void copyPartenrPhone(View view) {
        if (partner != null && ValidateUtils.isPhoneNumber(partner.getPhone())) {
            copyText("手机号",partner.getPhone());
        } else {
            ToastUtils.show(this, "经销商手机不合法");
        }
    }

    /**
     * Puts value on the system clipboard as plain text under a fixed label; suffix only names the
     * field in the confirmation toast.
     */
    private void copyText(String suffix,String value){
        ClipboardManager mClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("simple text", value);
        mClipboardManager.setPrimaryClip(mClipData);
        ToastUtils.show(this, "已复制"+suffix+"到剪贴板");
    }

    public void salesStatement(View view) {
        // The report screen opens only once PagingHelper has a current entry; otherwise a default
        // toast is shown.
        if (PagingHelper.getInstance().getCurrent() == null) {
            ToastUtils.showDefault(this);
        } else {
            openActivity(OrderReportActivity.class);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityPartnerSuperiorBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_partner_superior);
        binding.setActivity(this);
        partner = (Partner) getIntent().getSerializableExtra("EXTRA_KEY_SERIALIZABLE");
        if (partner != null) {
            binding.setPartner(partner);
        }
    }
}
