/*
 * Holds, as mutable static fields, the base URLs used by ApiServices and by the web pages the app
 * opens. A static initializer picks the environment from the saved "UAT" preference and, when the
 * sibu.server system property is set, points the API bases at that server. updateUrls later fills
 * the web bases from a WeChatUrl and rewrites hosts for test environments. ApiServices reads the
 * API bases only when each service is first built, so they must be final before then.
 */
package com.pritera.android.microbusiness.data.net;

import android.util.Log;

import com.pritera.android.microbusiness.SiBuApplication;
import com.pritera.android.microbusiness.data.model.WeChatUrl;
import com.pritera.android.microbusiness.util.PreferenceUtils;

/**
 * <ul>
 * <li>环境对应百宝箱的api地址
 * </ul>
 */

public class ApiUrls {
    //百宝箱url
    public static String memberBaseUrl = "";
    public static String dataCenterBaseUrl = "";
    public static String partnerBaseUrl = "";
    public static String shopUrl = "";
    public static String mallUrl = "";
    public static String webIndexUrl = "";
    public static String napiUrl = "https://napi.shopapi.example/";
    public static String cmsUrl = "https://cmsapi.shopapi.example/";
    public static String crmUrl = "https://crm.shopapi.example/";
    public static String creditUrl = "http://credit.shopweb.example/api/";
    public static String weixinUrl = "https://api.weixin.qq.com/";
    public static String collectUrl = "http://collect.shopweb.example";
    public static String collectPageUrl = "http://collect.shopweb.example/xzy_index?mobile=";
    // 101 release, 102 pre, 103 uat
    private static int environment = 101;

    static {
        // The stored preference replaces the default 101; any value other than 102 or 103 keeps
        // the release URLs.
        environment = PreferenceUtils.getInt(SiBuApplication.getInstance(), "UAT");
        Log.e("8", "当前环境为=(101正式，102pre,103uat)" + environment);
        switch (environment) {
            case 102:
                napiUrl = "http://preapi.shopweb.example/";
                cmsUrl = "http://precmsapi.shopweb.example/";
                crmUrl = "http://203.0.113.129:8080/toolsapi/";
                break;
            case 103:
                napiUrl = "http://uatapi.shopweb.example/";
                cmsUrl = "http://uatcmsapi.shopweb.example/";
                crmUrl = "http://203.0.113.129:8080/toolsapi/";
                break;
            default:
                break;
        }
        // The system property sibu.server (the base URL of the backend replacement in stubs/server) points the
        // api clients at it.
        String server = System.getProperty("sibu.server");
        // Applied after the environment switch, so a set property overrides 102 and 103 and also
        // replaces weixinUrl.
        if (server != null && !server.isEmpty()) {
            server = server.endsWith("/") ? server : server + "/";
            napiUrl = server + "napi/";
            cmsUrl = server + "cms/";
            crmUrl = server + "crm/";
            weixinUrl = server + "wx/";
        }
    }

    public static void updateUrls(WeChatUrl url) {
        webIndexUrl = url.url1 + "/index.html#";
        memberBaseUrl = url.url1 + "/";
        dataCenterBaseUrl = url.url1 + "/";
        partnerBaseUrl = url.url2 + "/";
        shopUrl = url.url4;
        mallUrl = url.url5;
        environment = PreferenceUtils.getInt(SiBuApplication.getInstance(), "UAT");
        switch (environment) {
            case 102:
                if (!memberBaseUrl.contains("pre")) {
                    memberBaseUrl = memberBaseUrl.replace("https://", "http://pre");
                }
                if (!dataCenterBaseUrl.contains("uat")) {
                    dataCenterBaseUrl = dataCenterBaseUrl.replace("https://", "http://uat");
                }
                break;
            case 103:
                if (!memberBaseUrl.contains("uat")) {
                    memberBaseUrl = memberBaseUrl.replace("://", "://uat");
                }
                if (!dataCenterBaseUrl.contains("uat")) {
                    dataCenterBaseUrl = dataCenterBaseUrl.replace("://", "://uat");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 成为标准会员
     */
    public static String getMemberApplyUrl() {
        // These getters concatenate at call time, so they reflect the most recent updateUrls.
        return memberBaseUrl + "beMember.html?v=20161230105719#/account/beMember/apply1";
    }

    public static String getMemberApplyLevel1Url() {
        return memberBaseUrl + "beMember.html?v=20161230105719#/account/beMember/apply2/1/";
    }

    /**
     * 成为代理
     */
    public static String getMemberApplyLevel2Url() {
        return memberBaseUrl + "beMember.html?v=20161230105719#/account/beMember/apply2/2/";
    }

    /**
     * 业绩查询
     */
    public static String getAchievementUrl() {
        return memberBaseUrl + "#/account/achievement?_from_app_";
    }

    /**
     * 提货查询
     */
    public static String getAssessUrl() {
        return memberBaseUrl + "beMember.html#/account/assess";
    }

    /**
     * 子公司库存
     */
    public static String getChildStockUrl() {
        return memberBaseUrl + "#/account/childstock";
    }

    /**
     * 数据中心
     */
    public static String getDataCenterUrl() {
        return dataCenterBaseUrl + "dataCenter/#/";
    }
}
