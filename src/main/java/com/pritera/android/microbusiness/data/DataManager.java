/*
 * Process-wide singleton that connects the login session to local storage, JPush push
 * registration, WebView cookies and a few cached preferences. onLoginSuccess saves the returned
 * user with its token, registers a push alias derived from the user id, and opens the main screen.
 * logout and clearUserData undo this by clearing the session, the push alias, the cookies and
 * several cached preference keys. It also keeps one address record as JSON in the app's internal
 * files directory, and builds a User-Agent string once and caches it.
 */
package com.pritera.android.microbusiness.data;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.pritera.android.microbusiness.SiBuApplication;
import com.pritera.android.microbusiness.data.local.LocalDataStore;
import com.pritera.android.microbusiness.data.model.User;
import com.pritera.android.microbusiness.data.model.cloudwarehouse.AddressData;
import com.pritera.android.microbusiness.data.net.ApiServices;
import com.pritera.android.microbusiness.ui.MainActivity;
import com.pritera.android.microbusiness.ui.login.LoginActivity;
import com.pritera.android.microbusiness.util.DeviceUtils;
import com.pritera.android.microbusiness.util.CommonUtils;
import com.pritera.android.microbusiness.util.PreferenceUtils;
import com.pritera.android.microbusiness.util.CommonUtil;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.io.FileUtils;

import retrofit2.Response;

public class DataManager {
    /**
     * Volatile, so double-checked locking never hands another thread a reference to a partly
     * constructed instance.
     */
    private static volatile DataManager instance;
    /**
     * Filled lazily by getLocalData; read it through that getter, not this field.
     */
    private LocalDataStore localData;

    /**
     * An empty value means getUserAgent has not built the string yet.
     */
    private String userAgent = "";

    private DataManager() {
    }

    /**
     * The lock is taken only while instance is null; the second check stops two threads that both
     * saw null from creating two instances.
     */
    public static DataManager getInstance() {
        if (instance == null) {
            synchronized (DataManager.class) {
                if (instance == null) {
                    instance = new DataManager();
                }
            }
        }
        return instance;
    }

    /**
     * Registers the hashed user id as the push alias, together with one fixed tag; the result
     * arrives later in the callback.
     */
    private void setJPushAlias(User user) {
        if (user == null) {
            return;
        }
        // Bound to the main looper, so a retry always runs on the main thread whatever thread
        // delivers the callback.
        final Handler handler = new Handler(Looper.getMainLooper());
        Set<String> set = new HashSet<>();
        set.add("V16081901");
        // Lowercasing before hashing gives the same alias for the same id written in any letter
        // case.
        String alias = CommonUtils.md5(user.id.toLowerCase() + "");
        JPushInterface.setAliasAndTags(SiBuApplication.getInstance(), alias, set
                , new TagAliasCallback() {
                    @Override
                    public void gotResult(int responseCode, String s, Set<String> set) {
                        String logs;
                        switch (responseCode) {
                            case 0:
                                logs = "Log in and Set JPush tag and alias success";
                                break;
                            // Code 6002 is treated as a timeout: the whole registration is posted
                            // again after 10000 ms, and this repeats for every further 6002, with
                            // no limit on attempts.
                            case 6002:
                                logs = "Log in and Failed to set JPush alias and tags due to timeout. Try again after 60s.";
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        setJPushAlias(user);
                                    }
                                }, 1000 * 10);
                                break;
                            default:
                                logs = "Log in and JPush Failed with errorCode = " + responseCode;
                        }
                        Log.i("DataManager", logs);
                    }
                });
    }

    /**
     * Clears shown notifications, then passes an empty alias and an empty tag set so the device
     * loses both; unlike setJPushAlias, a timeout here is only logged.
     */
    private void clearJPushAlias(User user) {
        if (user == null) {
            return;
        }
        JPushInterface.clearAllNotifications(SiBuApplication.getInstance());
        JPushInterface.setAliasAndTags(SiBuApplication.getInstance(), "", new HashSet<String>()
                , new TagAliasCallback() {
                    @Override
                    public void gotResult(int responseCode, String s, Set<String> set) {
                        String logs;
                        switch (responseCode) {
                            case 0:
                                logs = "Log out Set JPush tag and alias success";
                                break;
                            case 6002:
                                logs = "Log out and Failed to  set JPush alias and tags due to timeout. Try again after 60s.";
                                break;
                            default:
                                logs = "Log out and JPush Failed with errorCode = " + responseCode;
                        }
                        Log.i("DataManager", logs);
                    }
                });
    }

    /**
     * Both saveAddress and loadAddress resolve to this same fixed address.dat file.
     */
    private File getAddressFile() {
        File dir = SiBuApplication.getInstance().getFilesDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String fileName = dir + "/address.dat";
        return new File(fileName);
    }

    private void clearCookies() {
        // createInstance must run before CookieSyncManager.getInstance(), which throws otherwise;
        // sync then writes the cookie removal to storage.
        CookieSyncManager.createInstance(SiBuApplication.getInstance());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        CookieSyncManager.getInstance().sync();
    }

    /**
     * Expects a successful response with a non-null body; the token comes from a response header
     * and is set on the user before saving, so the stored user carries it.
     */
    public void onLoginSuccess(Activity activity, Response<com.pritera.android.microbusiness.data.net.Response<User>> response) {
        User result = response.body().result;
        result.token = response.headers().get("Wesale-Token");
        getLocalData().saveUser(result);
        JPushInterface.clearLocalNotifications(SiBuApplication.getInstance());
        setJPushAlias(result);

        // NEW_TASK plus CLEAR_TOP, followed by finish, keeps the calling screen off the back stack
        // once the main screen opens.
        Intent intent = MainActivity.createIntent(activity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * 保存地址数据
     */
    public void saveAddress(AddressData data) {
        // Replaces the whole file; any failure is swallowed, so the caller gets no signal and the
        // file may keep older contents.
        try {
            File address = getAddressFile();
            FileUtils.writeStringToFile(address, ApiServices.gson.toJson(data));
        } catch (Exception ign) {
        }
    }

    public LocalDataStore getLocalData() {
        if (localData == null) {
            localData = LocalDataStore.getInstance();
        }
        return localData;
    }

    /**
     * 读取地址数据
     */
    public AddressData loadAddress() {
        // Returns null when the file is missing, unreadable or not valid JSON; catching Throwable
        // covers errors as well as exceptions.
        AddressData ad = null;
        try {
            File address = getAddressFile();
            if (address.exists()) {
                String json = FileUtils.readFileToString(address);
                ad = ApiServices.gson.fromJson(json, AddressData.class);
            }
        } catch (Throwable ignore) {
        }
        return ad;
    }

    /**
     * Uses the application context, so logout can be called without an Activity.
     */
    public void logout() {
        clearUserData();
        LoginActivity.launch(SiBuApplication.getInstance());
    }

    /**
     * Writing null to these keys drops the cached home page data, the pop-up version and date, and
     * the buyer list.
     */
    public void clearUserData() {
        getLocalData().clearSession();
        clearJPushAlias(getLocalData().getUser());
        clearCookies();
        PreferenceUtils.putString(SiBuApplication.getInstance(), "home_page_string_2", null);
        PreferenceUtils.putString(SiBuApplication.getInstance(), "home_pop_version", null);
        PreferenceUtils.putString(SiBuApplication.getInstance(), "home_pop_date", null);
        // Resets the home pop-up flag on every logout.
        SiBuApplication.homePopShown = false;
        PreferenceUtils.putString(SiBuApplication.getInstance(), "buyer_list", null);
    }

    /**
     * Built on the first call and reused for as long as the value stays non-empty.
     */
    public String getUserAgent() {
        if (TextUtils.isEmpty(userAgent)) {
            String versionName = CommonUtil.getVersionName(SiBuApplication.getInstance());
            String phoneModel = CommonUtil.getDeviceModel();
            userAgent = "com.pritera.android.microbusiness/" + versionName
                    + "(" + phoneModel + ";Android " + DeviceUtils.getOsVersion() + ")";
            // escape non-printable and non-ASCII characters so the value is a valid header
            StringBuffer sb = new StringBuffer();
            for (int i = 0, len = userAgent.length(); i < len; i++) {
                char c = userAgent.charAt(i);
                if (c > 31 && c < 127) {
                    sb.append(c);
                } else {
                    sb.append(String.format("\\u%04x", (int) c));
                }
            }
            userAgent = sb.toString();
        }
        return userAgent;
    }

}
