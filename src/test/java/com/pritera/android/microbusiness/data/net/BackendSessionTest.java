/*
 * Registers a member with an SMS code and logs in with the same hashed password. The Wesale-Token
 * header is passed to DataManager, and the test checks that it is kept. An address is then added
 * and listed with that session. A second test saves a user with a token the backend never issued,
 * and checks that both the main and the crm client answer errorCode 1.
 */
package com.pritera.android.microbusiness.data.net;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.pritera.android.microbusiness.BackendTestRunner;
import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.Address;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.net.service.MainService;
import com.pritera.android.microbusiness.util.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import server.BackendServer;

/**
 * The session the app keeps with its servers (the backend replacement stands in for them): sign-up with an SMS code,
 * password login whose Wesale-Token header DataManager keeps and the clients send back, and the answer to a token the
 * server doesn't know.
 */
@RunWith(BackendTestRunner.class)
public class BackendSessionTest {

    private static final String PHONE = "13800000001";

    /**
     * Both fields come from shared accessors: the running backend of the test runner and the main
     * Retrofit service.
     */
    private final BackendServer server = BackendTestRunner.server();
    private final MainService main = ApiServices.getMainService();

    @Test
    public void loginKeepsTheTokenAndWhatTheMemberStoresIsListedBack() throws Exception {
        // The same md5 hash is sent at registration and at login, so the two must match.
        String password = CommonUtils.md5("secret1");
        // The token that getToken returns is passed to registerSms, which makes the backend issue
        // the code that server.smsCode reads back.
        main.registerSms(PHONE, main.getToken(PHONE).blockingFirst().result).blockingFirst();
        assertEquals(0, main.register(PHONE, password, server.smsCode(PHONE)).blockingFirst().errorCode);

        retrofit2.Response<Response<User>> login = main.login(PHONE, password, "1", "1", "86").execute();
        assertEquals(0, login.body().errorCode);
        // The activity is only built, not set up. It is what onLoginSuccess needs to pass the
        // session to DataManager.
        DataManager.getInstance().onLoginSuccess(Robolectric.buildActivity(Activity.class).get(), login);
        assertEquals(login.headers().get("Wesale-Token"), DataManager.getInstance().getLocalData().getToken());

        // The call carries the kept token, so the address belongs to this member. Page 1 of size
        // 10 then lists exactly the one address.
        main.addressAdd(1, "张三", PHONE, "518000", "广东", "深圳", "南山", "科技园").blockingFirst();
        OrderPage<Address> addresses = main.listAddress(1, 10).blockingFirst().result;
        assertEquals(1, addresses.totalCount);
        assertEquals("张三", addresses.data.get(0).contact);
    }

    @Test
    public void anUnknownTokenIsAnsweredNotLoggedIn() {
        User stale = new User();
        stale.id = "1";
        stale.token = "stale-token";
        // Saving the user is enough to make its token the one the clients send.
        DataManager.getInstance().getLocalData().saveUser(stale);

        // Both the main service and the crm service answer the unknown token with errorCode 1.
        assertEquals(1, main.refresh().blockingFirst().errorCode);
        assertEquals(1, ApiServices.getCrmService().customerPage(1, 10).blockingFirst().errorCode);
    }
}
