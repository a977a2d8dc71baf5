package com.pritera.android.microbusiness.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The session around a login (BackendSessionTest covers register, login and a stale token): the
 * login opens the main screen in place of the login screen, the kept token also reaches crm (as
 * Sibu-Token), and logout blanks it, so the next call is not logged in.
 */
@RunWith(BackendTestRunner.class)
public class SessionTest {

    /**
     * Logs the phone in the way LoginActivity does. The member is created first with the same
     * password hash sent at login, so the login answers a user. The checks cover the kept token,
     * MainActivity started and the login screen finishing.
     */
    static void login(String phone) throws Exception {
        BackendTestRunner.server().user(phone, "{\"password\":\"hash-of-pw\",\"nickName\":\"Ann\"}");
        retrofit2.Response<Response<User>> reply = ApiServices.getMainService()
                .login(phone, "hash-of-pw", "android", "1.0", "86").execute();
        Activity loginScreen = Robolectric.buildActivity(Activity.class).setup().get();
        DataManager.getInstance().onLoginSuccess(loginScreen, reply);
        assertEquals(reply.headers().get("Wesale-Token"), DataManager.getInstance().getLocalData().getToken());
        assertEquals(MainActivity.class.getName(),
                shadowOf(loginScreen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(loginScreen.isFinishing());
    }

    @Test
    public void loginTokenIsSentUntilLogout() throws Exception {
        login("13800000001");
        assertEquals(DataManager.getInstance().getLocalData().getToken(),
                DataManager.getInstance().getLocalData().getUser().token);
        // The crm client answering errorCode 0 shows the token kept from the login header is also
        // sent by the second client. errorMsg is the assertion message, so a failure shows the
        // server's reason.
        Response<?> crm = ApiServices.getCrmService().customerPage(1, 10).blockingFirst();
        assertEquals(crm.errorMsg, 0, crm.errorCode);

        // clearUserData blanks the kept token to "", and refresh then gets errorCode 1, the answer
        // for a call that is not logged in.
        DataManager.getInstance().clearUserData();
        assertEquals("", DataManager.getInstance().getLocalData().getToken());
        assertEquals(1, ApiServices.getMainService().refresh().blockingFirst().errorCode);
    }
}
