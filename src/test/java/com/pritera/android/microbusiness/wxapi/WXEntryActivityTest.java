/*
 * Feeds WXEntryActivity the response objects of the WeChat SDK through onResp and checks where the
 * app goes next. Every test starts signed out. The sign-in test walks one union id through two
 * codes. The first code leads to PhoneActivity, where an SMS code binds the id to Bob's phone and
 * opens MainActivity. The second code, after signing out, goes straight to MainActivity as Bob.
 * The share test listens on RxBus for a single WXShareResult.
 */
package com.pritera.android.microbusiness.wxapi;

import android.content.Intent;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.binding.PhoneLoginBinding;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.rx.RxBus;
import com.pritera.android.microbusiness.rx.event.WXShareResult;
import com.pritera.android.microbusiness.ui.MainActivity;
import com.pritera.android.microbusiness.ui.Screens;
import com.pritera.android.microbusiness.ui.login.PhoneActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.type;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * WeChat's answers to the app (what WeChat hands WXEntryActivity): a sign-in code, and the result of a share.
 */
@RunWith(BackendTestRunner.class)
public class WXEntryActivityTest {

    private final BackendServer server = BackendTestRunner.server();

    @Before
    public void noSession() {
        // Clears any session, so each test's sign-in starts from nothing.
        Screens.signOut();
    }

    /** WeChat hands the app an authorisation code; answers the screen the app goes to. */
    private Intent signInWithWeChat(String code) {
        // The activity is built with no intent, and the response is handed straight to onResp.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "mb_wx_login";
        entry.onResp(resp);
        // peek leaves the intent queued, and getNextStartedActivity then takes that same one as
        // the answer.
        waitFor(() -> shadowOf(entry).peekNextStartedActivity() != null);
        return shadowOf(entry).getNextStartedActivity();
    }

    @Test
    public void aWeChatAccountIsBoundToAPhoneOnceThenSignsInDirectly() {
        // There are two phone accounts, so the nickname checked at the end shows which account was
        // bound.
        server.user("13800000001", "{\"nickName\":\"Ann\"}");
        server.user("13800000002", "{\"nickName\":\"Bob\"}");
        // The server maps code-1 to the union id union-bob.
        server.wechatCode("code-1", "union-bob", "Bob on WeChat");

        Intent bind = signInWithWeChat("code-1");
        // An unbound union id goes to the phone screen first.
        assertEquals(PhoneActivity.class.getName(), bind.getComponent().getClassName());
        // Built from the intent that was started, so PhoneActivity receives whatever extras the
        // WeChat entry attached.
        PhoneActivity phone = Robolectric.buildActivity(PhoneActivity.class, bind).setup().get();
        PhoneLoginBinding form = Screens.bindingOf(phone);
        type(form.phoneEdit, "13800000002");
        // After this tap on titleText, the wait below expects the server to hold an SMS code for
        // the number and titleText to be disabled.
        tap(form.titleText);
        waitFor(() -> server.smsCode("13800000002") != null && !form.titleText.isEnabled());
        type(form.codeEdit, server.smsCode("13800000002"));
        tap(form.loginButton);
        // Binding finishes the phone screen and then starts MainActivity.
        waitFor(phone::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(phone).getNextStartedActivity().getComponent().getClassName());

        Screens.signOut();
        // A new code for the same union id now goes straight to MainActivity.
        server.wechatCode("code-2", "union-bob", "Bob on WeChat");
        assertEquals(MainActivity.class.getName(), signInWithWeChat("code-2").getComponent().getClassName());
        // Bob's nickname shows the bound phone 13800000002 was signed in, not Ann's number.
        assertEquals("Bob", DataManager.getInstance().getLocalData().getUser().nickName);
    }

    @Test
    public void aShareResultGoesOutOnTheBus() {
        List<Integer> results = new ArrayList<>();
        // Subscribes before the activity exists, so no event is missed. It is disposed at the end
        // so the listener does not carry into other tests.
        io.reactivex.disposables.Disposable listening = RxBus.getInstance().subscribe(WXShareResult.class, result -> results.add(result.errCode));
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        entry.onResp(resp);
        // Gives delivery time, then exactly one result with the cancel code must have arrived.
        Screens.settle(50);
        assertEquals(1, results.size());
        assertEquals(BaseResp.ErrCode.ERR_USER_CANCEL, (int) results.get(0));
        assertTrue(entry.isFinishing());
        listening.dispose();
    }
}
