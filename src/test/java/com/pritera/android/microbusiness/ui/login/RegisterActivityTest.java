/*
 * Tests registration opened from the login screen's register button. A new phone, the same
 * password twice and the server's SMS code register the member, who can then sign in. Passwords
 * that differ are refused on the device before any request. Fields are reached through edits,
 * which maps the binding's slots to screen order.
 */
package com.pritera.android.microbusiness.ui.login;

import android.content.Intent;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.binding.RegisterBindingBase;
import com.pritera.android.microbusiness.ui.Screens;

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
 * Registering from the login screen: phone, password twice, the SMS code; the new member can then sign in.
 */
@RunWith(BackendTestRunner.class)
public class RegisterActivityTest {

    private final BackendServer server = BackendTestRunner.server();

    private RegisterActivity openFromLogin() {
        Screens.signOut();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.btnRegister));
        Intent intent = shadowOf(login).getNextStartedActivity();
        return Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
    }

    @Test
    public void aNewMemberRegistersAndCanSignIn() {
        // A member already exists, so the new phone is registered alongside a record rather than
        // into an empty store.
        server.user("13800000001", "{\"nickName\":\"Ann\"}");
        RegisterActivity screen = openFromLogin();
        RegisterBindingBase binding = Screens.bindingOf(screen);
        android.widget.EditText[] fields = edits(binding);
        type(fields[0], "13800000009");
        type(fields[1], "secret");
        type(fields[2], "secret");
        // On this screen agreementText asks the server to send the code; the test waits until the
        // code is stored and the view is disabled.
        tap(binding.agreementText);
        waitFor(() -> server.smsCode("13800000009") != null && !binding.agreementText.isEnabled());
        type(fields[3], server.smsCode("13800000009"));
        tap(binding.registerButton);

        waitFor(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
        // Signing in with the new phone shows the server kept the member, beyond the success
        // toast.
        assertNotNull(Screens.signIn("13800000009"));
    }

    @Test
    public void passwordsThatDifferAreRefusedOnTheDevice() {
        RegisterActivity screen = openFromLogin();
        RegisterBindingBase binding = Screens.bindingOf(screen);
        android.widget.EditText[] fields = edits(binding);
        type(fields[0], "13800000009");
        type(fields[1], "secret");
        type(fields[2], "secret2");
        // A code is typed so the differing passwords are the only mismatch in the form; the toast
        // is expected at once, with no wait.
        type(fields[3], "123456");
        tap(binding.registerButton);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    /**
     * The four fields in the order the screen shows them (phone, password, again, code): the binding's slots 1-4,
     * whose base-class names differ from what the register screen puts in them.
     */
    private static android.widget.EditText[] edits(RegisterBindingBase binding) {
        // Index 0 is the phone, 1 and 2 the passwords, and 3 the code, matching the order the
        // tests type into them.
        return new android.widget.EditText[]{binding.passwordEdit, binding.phoneEdit, binding.codeEdit, binding.inviteEdit};
    }
}
