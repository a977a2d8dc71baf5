/*
 * Tests the profile screen and the pages it opens under Robolectric. Each test signs the member in
 * through Views.signIn, whose last argument is a JSON fragment of extra member fields (empty for
 * none). It then opens ProfileActivity or RealNameActivity and follows started intents with next.
 * It checks shown text, dialog and toast results, or the server's stored records.
 */
package com.pritera.android.microbusiness.ui.me;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static com.pritera.android.microbusiness.ui.me.Views.next;
import static com.pritera.android.microbusiness.ui.me.Views.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The profile: the member's information, unbinding WeChat, and the real-name and authorization pages it opens.
 */
@RunWith(BackendTestRunner.class)
public class ProfileEntryTest {

    private static final String PHONE = "13800000001";

    private final BackendServer server = BackendTestRunner.server();

    @Test
    public void profileShowsTheMemberAndUnbindsWeChat() {
        // The member has a WeChat unionId, a QQ number and male 1, which the profile shows as 男.
        Views.signIn(server, PHONE, ",\"unionId\":\"wx-union-1\",\"qq\":\"654321\",\"male\":1");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        shown(profile, "654321");
        shown(profile, "男");
        tap(shown(profile, "解除微信绑定"));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "解除与微信账号的绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(server.records("_users", null).contains("wx-union-1"));
        assertEquals(View.GONE, ((View) shown(profile, "654321").getRootView().findViewById(
                com.pritera.android.microbusiness.R.id.bindWXLayout)).getVisibility());

    }

    @Test
    public void realNameOfAMemberWithACardIsShownReadOnly() {
        // A member who already holds a name, a card number, card images, updateReal 0 and a valid
        // date.
        Views.signIn(server, PHONE, ",\"trueName\":\"王小明\",\"idCard\":\"110101199001011234\",\"wechat\":\"wxm\","
                + "\"updateReal\":0,\"idCardFrontUrl\":\"http://img.example/f.png\",\"idCardBackUrl\":\"http://img.example/b.png\","
                + "\"validDate\":\"2030年01月01日\"");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        tap(shown(profile, "实名认证"));
        RealNameActivity realName = next(profile, RealNameActivity.class);
        shown(realName, "您的实名认证信息");
        // The name field is disabled, so the shown information cannot be edited.
        assertFalse(shown(realName, "王小明").isEnabled());
        shown(realName, "2030年01月01日");
    }

    @Test
    public void theReadBackOfACardGivesItsEightDigitValidDateAsADate() throws Exception {
        Views.signIn(server, PHONE, "");
        // The answer is a JSON string whose content is itself JSON, hence the double escaping.
        // end_date holds eight digits: year, month and day.
        server.answer("napi/member/getIdCardInfo", "\"{\\\"end_date\\\":\\\"20301231\\\"}\"");
        RealNameActivity realName = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        tap(realName.findViewById(R.id.imgIdCard2));
        File back = File.createTempFile("card-back", ".jpg");
        // A small non-empty file gives recognizeIdCard a path that exists.
        Files.write(back.toPath(), new byte[]{1, 2, 3});
        realName.recognizeIdCard(back.getPath());
        TextView validDate = realName.findViewById(R.id.edtValidDate);
        // 20301231 must be shown as 2030年12月31日.
        waitFor(() -> "2030年12月31日".equals(validDate.getText().toString()));
    }

    @Test
    public void authorizationCodeIsShownAndUnusedOnesSaySo() {
        Views.signIn(server, PHONE, "");
        // An authorization code whose status is 0. The page shows its combo name with the (未使用)
        // suffix.
        server.seed("napi/spAnthorizationNum", PHONE, "[{\"authorizationNum\":\"AB12-CD34\",\"comboName\":\"基础套餐\",\"status\":0}]");
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        tap(shown(profile, "我的授权码"));
        AuthorizationActivity code = next(profile, AuthorizationActivity.class);
        shown(code, "AB12-CD34");
        shown(code, "基础套餐(未使用)");
        assertTrue(shown(code, "AB12-CD34").isShown());
    }
}
