/*
 * Covers the join request opened from the login screen: a filled form must reach the server, and a
 * form without a name must be turned away on the device. The request screen is built from the
 * intent the login screen starts when its wechat_login view is tapped.
 */
package com.pritera.android.microbusiness.ui.login;

import android.widget.EditText;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.R;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Asking to join from the login screen's banner: the request reaches the server; a missing name is refused first.
 */
@RunWith(BackendTestRunner.class)
public class JoinSiBuActivityTest {

    private final BackendServer server = BackendTestRunner.server();

    private JoinSiBuActivity openFromLogin() {
        Screens.signOut();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.wechat_login));
        return Robolectric.buildActivity(JoinSiBuActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theRequestIsKeptByTheServer() {
        // An earlier record is seeded so the check below can show the new request is added beside
        // it rather than replacing the list.
        server.seed("napi/userCollect", null, "[{\"name\":\"Earlier\",\"mobile\":\"13900000000\"}]");
        JoinSiBuActivity screen = openFromLogin();
        type((EditText) screen.findViewById(R.id.edtName), "Carol");
        type((EditText) screen.findViewById(R.id.edtMobile), "13800000003");
        type((EditText) screen.findViewById(R.id.edtWechatNo), "carol_wx");
        tap(screen.findViewById(R.id.imgJoinUs));

        // The screen finishing is the sign the server answered; the toast and the stored records
        // are read only after that.
        waitFor(screen::isFinishing);
        assertEquals("提交成功，我们会尽快与您联系", ShadowToast.getTextOfLatestToast());
        String kept = server.records("napi/userCollect", null);
        // The record text is passed as the assertion message, so a failure shows what the server
        // kept.
        assertTrue(kept, kept.contains("\"name\":\"Carol\"") && kept.contains("\"wechatNo\":\"carol_wx\"") && kept.contains("Earlier"));
    }

    @Test
    public void aMissingNameIsAskedFor() {
        JoinSiBuActivity screen = openFromLogin();
        type((EditText) screen.findViewById(R.id.edtMobile), "13800000003");
        tap(screen.findViewById(R.id.imgJoinUs));
        // There is no waitFor here: the refusal toast is expected at once, before any request is
        // made.
        assertEquals("请输入您的姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
