/*
 * Walks a forgotten password through its screens. The login screen, with a phone typed in, opens
 * the forget-password screen; the SMS code moves on to the reset screen; two matching passwords
 * send the member back to login with the phone as an extra, and the new password then signs in. A
 * second case types a short wrong code and checks the screen stays. Each screen is built from the
 * intent its predecessor started, so extras flow as they do in the app.
 */
package com.pritera.android.microbusiness.ui.login;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.AbstractForgetPasswordBinding;
import com.pritera.android.microbusiness.binding.ResetPasswordBaseBinding;
import com.pritera.android.microbusiness.ui.Screens;
import com.pritera.android.microbusiness.util.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import static com.pritera.android.microbusiness.ui.Screens.tap;
import static com.pritera.android.microbusiness.ui.Screens.type;
import static com.pritera.android.microbusiness.ui.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A forgotten password: from the login screen, the SMS code, then the new password twice; the new one signs in.
 */
@RunWith(BackendTestRunner.class)
public class ForgetPasswordActivityTest {

    private final BackendServer server = BackendTestRunner.server();

    private ForgetPasswordActivity openFromLogin(String phone) {
        Screens.signOut();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(new LoginActivityTest.LoginScreen(login).phone, phone);
        // The forget-password link is found by its visible string rather than by an id, through
        // findText below.
        tap(findText(login.findViewById(R.id.loginLayout), login.getString(R.string.forget_password)));
        Intent intent = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(ForgetPasswordActivity.class, intent).setup().get();
    }

    @Test
    public void theSmsCodeLetsTheMemberChooseANewPassword() {
        // Two members are seeded, so the flow must act on the second one by the phone carried over
        // from the login screen, not on the first on record.
        server.user("13800000001", "{\"password\":\"" + CommonUtils.md5("old") + "\"}");
        server.user("13800000002", "{\"password\":\"" + CommonUtils.md5("old") + "\"}");
        ForgetPasswordActivity forget = openFromLogin("13800000002");
        AbstractForgetPasswordBinding form = Screens.bindingOf(forget);
        assertEquals("13800000002", form.phone.getText().toString());
        // The get-code button has no binding field. It is taken as the second child of the code
        // field's parent, so a layout change there breaks this lookup.
        Button getCode = (Button) ((ViewGroup) form.verifyCode.getParent()).getChildAt(1);
        tap(getCode);
        // The code is read from the server only once one has been sent, and the disabled button
        // shows the countdown has begun.
        waitFor(() -> server.smsCode("13800000002") != null);
        waitFor(() -> !getCode.isEnabled());
        type(form.verifyCode, server.smsCode("13800000002"));
        tap(lastChild(form.getRoot()));
        // peek leaves the intent queued, so getNextStartedActivity below can still take it.
        waitFor(() -> shadowOf(forget).peekNextStartedActivity() != null);

        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class,
                shadowOf(forget).getNextStartedActivity()).setup().get();
        ResetPasswordBaseBinding passwords = Screens.bindingOf(reset);
        type(passwords.passwordInput, "secret");
        type(passwords.confirmInput, "secret");
        tap(lastChild(passwords.getRoot()));
        waitFor(() -> shadowOf(reset).peekNextStartedActivity() != null);
        Intent login = shadowOf(reset).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("13800000002", login.getStringExtra("EXTRA_KEY_PHONE"));
        // A non-null sign-in for this phone is the check that the new password reached the server.
        assertNotNull(Screens.signIn("13800000002"));
    }

    @Test
    public void aWrongCodeStaysOnTheScreen() {
        server.user("13800000001", "{\"password\":\"" + CommonUtils.md5("old") + "\"}");
        ForgetPasswordActivity forget = openFromLogin("13800000001");
        AbstractForgetPasswordBinding form = Screens.bindingOf(forget);
        // Two digits cannot equal the server's code, so its error toast is expected and no next
        // screen may start.
        type(form.verifyCode, "12");
        tap(lastChild(form.getRoot()));
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(forget.isFinishing());
        assertEquals(null, shadowOf(forget).getNextStartedActivity());
    }

    /** The screen's bottom button (submit / next). */
    private static View lastChild(View root) {
        // Takes the root's final child. A root that is not a ViewGroup fails the cast, and an
        // empty group makes the index -1.
        ViewGroup group = (ViewGroup) root;
        return group.getChildAt(group.getChildCount() - 1);
    }

    /** The view showing a text. */
    static View findText(View root, String text) {
        // Gathers the views matching the text and takes the first. With no match, found.get(0)
        // throws IndexOutOfBoundsException, so the test fails at the lookup.
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }
}
