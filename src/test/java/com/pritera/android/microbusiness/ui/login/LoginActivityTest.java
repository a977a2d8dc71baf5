/*
 * Tests password sign-in on the login screen. A correct phone and password open the main screen
 * and store the member with a token. A wrong password shows the server's message, and a malformed
 * phone is turned away before any request. Each test opens the screen from a plain intent and
 * reaches its views through LoginScreen, which the other login tests reuse.
 */
package com.pritera.android.microbusiness.ui.login;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.ui.MainActivity;
import com.pritera.android.microbusiness.util.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.type;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sign-in with phone and password: the screen the app opens when no one is signed in.
 */
@RunWith(BackendTestRunner.class)
public class LoginActivityTest {

    private final BackendServer server = BackendTestRunner.server();

    private LoginActivity open() {
        // An explicit intent aimed at the activity, with no extras, as a plain start would give
        // it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    @Test
    public void signInWithPasswordOpensTheMainScreen() {
        // Two members with different passwords make sure the password is checked against the typed
        // phone's record and not just the first one.
        server.user("13800000001", "{\"password\":\"" + CommonUtils.md5("secret-1") + "\",\"nickName\":\"Ann\"}");
        server.user("13800000002", "{\"password\":\"" + CommonUtils.md5("secret-2") + "\",\"nickName\":\"Bob\"}");
        LoginActivity screen = open();
        LoginScreen form = new LoginScreen(screen);
        type(form.phone, "13800000002");
        type(form.password, "secret-2");
        // The login button must be enabled once both fields hold text.
        assertTrue(form.login.isEnabled());
        tap(form.login);

        // Finishing marks the end of the request; only then are the started intent and the locally
        // stored user read.
        waitFor(() -> screen.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The nickname is read from the device's local store, so this checks the server's user
        // record was saved, not only that the screen moved on.
        assertEquals("Bob", DataManager.getInstance().getLocalData().getUser().nickName);
        assertNotNull(DataManager.getInstance().getLocalData().getUser().token);
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        server.user("13800000001", "{\"password\":\"" + CommonUtils.md5("secret-1") + "\"}");
        LoginActivity screen = open();
        LoginScreen form = new LoginScreen(screen);
        type(form.phone, "13800000001");
        type(form.password, "nope");
        tap(form.login);

        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void anInvalidPhoneIsRefusedOnTheDevice() {
        LoginActivity screen = open();
        LoginScreen form = new LoginScreen(screen);
        // Five digits fail the device's phone check, so the toast is read at once, with no wait
        // and no server round trip.
        type(form.phone, "12345");
        type(form.password, "secret-1");
        tap(form.login);
        assertEquals(screen.getString(R.string.please_input_current_phone), ShadowToast.getTextOfLatestToast());
    }

    /** The form's views as the binding maps them. */
    static class LoginScreen {
        final EditText phone;
        final EditText password;
        final Button login;

        /**
         * Fields come from the screen's data binding rather than findViewById, so a renamed
         * binding field breaks every test that builds a LoginScreen.
         */
        LoginScreen(LoginActivity screen) {
            com.pritera.android.microbusiness.binding.LoginBinding binding = com.pritera.android.microbusiness.ui.Screens.bindingOf(screen);
            phone = binding.phoneInput;
            password = binding.passwordInput;
            login = binding.loginButton;
        }
    }
}
