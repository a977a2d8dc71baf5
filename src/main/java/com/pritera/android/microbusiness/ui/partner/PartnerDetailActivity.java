/*
 * Shows one partner's details and offers dial, SMS, clipboard-copy and sales-report actions.
 * onCreate binds the Partner from the Intent at once, then, if one is present, fetches a fresh
 * copy by id and rebinds it on success. The click handlers all read the partner field, which keeps
 * the Intent's object rather than the fetched one.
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
import com.pritera.android.microbusiness.api.ApiClient;
import com.pritera.android.microbusiness.api.RequestResult;
import com.pritera.android.microbusiness.callback.RequestCallback;
import com.pritera.android.microbusiness.databinding.PartnerDetailBinding;
import com.pritera.android.microbusiness.model.Partner;
import com.pritera.android.microbusiness.model.daohelper.PagingHelper;
import com.pritera.android.microbusiness.ui.BaseActivity;
import com.pritera.android.microbusiness.util.LevelUtils;
import com.pritera.android.microbusiness.util.StringUtils;
import com.pritera.android.microbusiness.util.ToastUtils;
import com.pritera.android.microbusiness.util.ValidateUtils;

import rx.Subscription;

public class PartnerDetailActivity extends BaseActivity {

  public Partner partner;

  @Override

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    PartnerDetailBinding binding =
        DataBindingUtil.setContentView(this, R.layout.activity_partner_detail);
    binding.setActivity(this);
    binding.getRoot().findViewById(R.id.divider_line_orange).setVisibility(View.GONE);
    partner =
        (Partner) getIntent().getSerializableExtra("EXTRA_KEY_SERIALIZABLE");
    binding.setPartner(partner);
    if (partner != null) {
      //设置等级样式
      binding.levelImage.setImageResource(LevelUtils.getLevelIcon(partner.levelId));
      Subscription subscribe = ApiClient.subscribe(this,
          ApiClient.getService().getPartner(StringUtils.valueOf((Object) partner.id)),
          new RequestCallback<RequestResult<Partner>>() {
            @Override
            public void onSuccess(RequestResult<Partner> result) {
              // result.data replaces what the screen shows, and the level icon is set separately
              // on the ImageView rather than through the binding.
              binding.setPartner(result.data);
              binding.levelImage.setImageResource(LevelUtils.getLevelIcon(result.data.levelId));
            }
          });
      subscriptions.add(subscribe);
    }
  }

  /**
   * 将文字复制到剪切板
   *
   * @param pre 文字的说明
   * @param text 需要复制到剪切板的文字
   */
  private void copyToClipboard(String pre, String text) {
    ClipboardManager cmb = (ClipboardManager)
        getSystemService(Context.CLIPBOARD_SERVICE);
    // The clip label is fixed; pre is used only in the confirmation toast.
    cmb.setPrimaryClip(ClipData.newPlainText("simple text", text));
    ToastUtils.show(this, "已复制" + pre + "到剪贴板");
  }

  public void callPartner(View view) {
    // A missing or invalid number returns silently, unlike the copy actions, which show a toast.
    if (partner == null || !ValidateUtils.isPhoneNumber(partner.getPhone())) {
      return;
    }
    // ACTION_DIAL opens the dialer with the number filled in; it does not place the call itself.
    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + partner.getPhone()));
    startActivity(intent);
  }

  public void copyPartenrPhone(View view) {
    if (partner == null || !ValidateUtils.isPhoneNumber(partner.getPhone())) {
      ToastUtils.show(this, "经销商手机不合法");
      return;
    }
    copyToClipboard("手机号", partner.getPhone());
  }

  public void copyPartenrQQ(View view) {
    if (partner == null || !ValidateUtils.isNotEmpty(partner.qq)) {
      ToastUtils.show(this, "经销商未添加QQ");
      return;
    }
    copyToClipboard("QQ", partner.qq);
  }

  public void copyPartenrWechat(View view) {
    if (partner == null || !ValidateUtils.isNotEmpty(partner.wechat)) {
      ToastUtils.show(this, "经销商未添加微信号");
      return;
    }
    copyToClipboard("微信", partner.wechat);
  }

  public void salesStatement(View v) {
    // Requires a signed-in user, otherwise a login tip is shown. The partner goes under the key
    // that OrderReportActivity reads, so that screen loads this partner's report, or the user's
    // own report when partner is null.
    if (PagingHelper.getInstance().getCurrentUser() == null) {
      ToastUtils.showLoginTip(this);
    } else {
      Intent intent = new Intent(this, OrderReportActivity.class);
      intent.putExtra("EXTRA_KEY_SERIALIZABLE", partner);
      startActivity(intent);
    }
  }

  public void textPartner(View v) {
    // The number is trimmed both for validation and for the smsto URI.
    if (partner == null || !ValidateUtils.isPhoneNumber(partner.getPhone().trim())) {
      return;
    }
    Uri smsUri = Uri.parse("smsto:" + partner.getPhone().trim());
    Intent it = new Intent(Intent.ACTION_SENDTO, smsUri);
    it.putExtra("sms_body", "");
    // The chooser, titled with the app name, lets the user pick the messaging app, and the message
    // body starts empty.
    startActivity(Intent.createChooser(it, getString(R.string.app_name)));
  }
}
