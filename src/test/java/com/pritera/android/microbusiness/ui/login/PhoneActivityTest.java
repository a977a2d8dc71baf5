/*
 * Tests SMS-code sign-in reached through the login screen's other-ways dialog. The typed phone is
 * carried to the SMS screen, a tap on titleText asks the server for a code, and typing that code
 * signs in and opens the main screen. A second case types a code that cannot match and expects the
 * server's refusal. openFromLogin follows the dialog path the app uses rather than starting the
 * screen directly.
 */
package com.pritera.android.microbusiness.ui.login;

import android.app.Dialog;
import android.content.Intent;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.LoginBindingBase;
import com.pritera.android.microbusiness.binding.PhoneLoginBinding;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.ui.MainActivity;
import com.pritera.android.microbusiness.ui.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.type;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in with an SMS code, reached from the login screen's "other ways" dialog.
 */
@RunWith(BackendTestRunner.class)
public class PhoneActivityTest {

    private final BackendServer server = BackendTestRunner.server();

    /** Login screen -> "other ways" -> "SMS code": the SMS screen as the app opens it. */
    private PhoneActivity openFromLogin(String phone) {
        Screens.signOut();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginActivityTest.LoginScreen form = new LoginActivityTest.LoginScreen(login);
        type(form.phone, phone);
        tap(login.findViewById(R.id.othersLogin));
        // The latest dialog shown is the one just opened. Its layout binding is reached through
        // one of its views so the SMS option can be tapped.
        Dialog dialog = ShadowDialog.getLatestDialog();
        LoginBindingBase more = Screens.bindingOf(dialog.findViewById(R.id.view_login_more_divider));
        tap(more.loginMsgLayout);
        Intent intent = shadowOf(login).getNextStartedActivity();
        // Checking the class here makes a wrong dialog option fail at once instead of inside the
        // built screen.
        assertEquals(PhoneActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PhoneActivity.class, intent).setup().get();
    }

    private PhoneLoginBinding binding(PhoneActivity screen) {
        return Screens.bindingOf(screen);
    }

    @Test
    public void theCodeSentBySmsSignsIn() {
        server.user("13800000001", "{\"nickName\":\"Ann\"}");
        // A second member is seeded so the code must be tied to the phone carried from the login
        // screen.
        server.user("13800000002", "{\"nickName\":\"Bob\"}");
        PhoneActivity screen = openFromLogin("13800000002");
        PhoneLoginBinding form = binding(screen);
        assertEquals("13800000002", form.phoneEdit.getText().toString());

        // On this screen titleText is what requests the code; its becoming disabled marks the
        // countdown.
        tap(form.titleText);
        // Waiting on both conditions keeps the code read below from being null and lets the
        // request's round trip finish.
        waitFor(() -> server.smsCode("13800000002") != null && !form.titleText.isEnabled());
        type(form.codeEdit, server.smsCode("13800000002"));
        tap(form.loginButton);

        waitFor(screen::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Bob", DataManager.getInstance().getLocalData().getUser().nickName);
    }

    @Test
    public void aWrongCodeIsRefused() {
        server.user("13800000001", "{\"nickName\":\"Ann\"}");
        PhoneActivity screen = openFromLogin("13800000001");
        PhoneLoginBinding form = binding(screen);
        tap(form.titleText);
        waitFor(() -> server.smsCode("13800000001") != null && !form.titleText.isEnabled());
        // Picks whichever six-digit string differs from the sent code, so the typed code is wrong
        // whatever the server generated: if it sent 000000 the test types 111111, otherwise
        // 000000.
        type(form.codeEdit, "000000".equals(server.smsCode("13800000001")) ? "111111" : "000000");
        tap(form.loginButton);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }
}
