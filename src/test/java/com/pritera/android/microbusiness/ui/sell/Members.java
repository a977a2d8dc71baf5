package com.pritera.android.microbusiness.ui.sell;

import android.app.Activity;

import com.pritera.android.microbusiness.data.DataManager;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.data.net.Response;
import com.pritera.android.microbusiness.util.CommonUtils;

import org.robolectric.Robolectric;

import server.BackendServer;

/**
 * Members of the backend replacement for the selling tests: adds them and signs one in the way the login screen does.
 */
public final class Members {

    private Members() {
    }

    /** Adds a member (parentPhone: the member who sells to it, or null) and answers its id. */
    public static String add(BackendServer server, String phone, String nickName, String parentPhone) {
        // The password is md5("pw" + phone), the same value signIn sends, so the two must stay in
        // step. nickName is inserted as is, so it must hold no quote or backslash.
        String json = server.user(phone, "{\"password\":\"" + CommonUtils.md5("pw" + phone) + "\",\"nickName\":\""
                + nickName + "\"" + (parentPhone == null ? "" : ",\"parentPhone\":\"" + parentPhone + "\"") + "}");
        // The server answers the stored member as JSON carrying its id.
        return com.google.gson.JsonParser.parseString(json).getAsJsonObject().get("id").getAsString();
    }

    /** Signs the member in through MainService.login and DataManager.onLoginSuccess. */
    public static User signIn(String phone) throws Exception {
        retrofit2.Response<Response<User>> login = ApiServices.getMainService()
                .login(phone, CommonUtils.md5("pw" + phone), "1", "1", "86").execute();
        // The activity is never set up. It only serves as the host that onLoginSuccess needs.
        Activity host = Robolectric.buildActivity(Activity.class).get();
        DataManager.getInstance().onLoginSuccess(host, login);
        // the main screen login opens is not part of these tests
        org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        // Answers the user as the login stored it locally.
        return DataManager.getInstance().getLocalData().getUser();
    }
}
