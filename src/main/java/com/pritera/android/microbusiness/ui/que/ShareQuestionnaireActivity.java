/*
 * Builds a share link for the questionnaire passed as "EXTRA_KEY_OBJECT" and offers it to WeChat
 * share dialogs and the clipboard. loadQuestionnaire runs in onCreate before any button handler,
 * since those handlers read shareUrl, shareDescription and questionnaire.
 */
package com.pritera.android.microbusiness.ui.que;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.ShareQuestionnaireBaseBinding;
import com.pritera.android.microbusiness.data.model.que.Questionnaire;
import com.pritera.android.microbusiness.data.net.ApiUrls;
import com.pritera.android.microbusiness.util.MoneyFormatter;
import com.pritera.android.microbusiness.wxapi.WXShareDialog;
import com.pritera.android.microbusiness.ui.StatusBarActivity;

public class ShareQuestionnaireActivity extends StatusBarActivity {

    private ShareQuestionnaireBaseBinding binding;

    private String shareUrl;

    private String shareDescription;

    private Questionnaire questionnaire;

    private void loadQuestionnaire() {
        Intent intent = getIntent();
        questionnaire = (Questionnaire) intent.getSerializableExtra("EXTRA_KEY_OBJECT");
        // Without a questionnaire the screen shows a toast and finishes, leaving shareUrl null.
        if (questionnaire == null) {
            Toast.makeText(this, "获取失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The link appends ancestorId, userId, status and version as query parameters to a path
        // under ApiUrls.crmUrl, and is shown in linkView.
        shareUrl = ApiUrls.crmUrl + "app/questionnaire/answerForm.jsp?anId=" + questionnaire.ancestorId + "&uId=" + questionnaire.userId + "&st=" + questionnaire.status + "&vs=" + questionnaire.version;
        binding.linkView.setText(shareUrl);
        // An empty or null description falls back to the que_description_hint string.
        shareDescription = TextUtils.isEmpty(questionnaire.descrip) ? this.getString(R.string.que_description_hint) : questionnaire.descrip;
    }

    public void circleFriend(View view) {
        // Passes the same arguments as weChat except the last one, which is 1 here and 0 there.
        new WXShareDialog(ShareQuestionnaireActivity.this, questionnaire.quTitle, shareDescription, shareUrl, null, 1);
    }

    public void weChat(View view) {
        new WXShareDialog(ShareQuestionnaireActivity.this, questionnaire.quTitle, shareDescription, shareUrl, null, 0);
    }

    public void qq(View view) {
    }

    public void theInternet(View view) {
    }

    public void copy(View view) {
        // Refuses to copy a null or empty link, as happens when the questionnaire was missing.
        if (TextUtils.isEmpty(shareUrl)) {
            Toast.makeText(this, "复制失败,链接为空!", Toast.LENGTH_SHORT).show();
            return;
        }
        MoneyFormatter.copyToClipboard(ShareQuestionnaireActivity.this, "链接", shareUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_share_questionnaire);
        loadQuestionnaire();
    }

}
