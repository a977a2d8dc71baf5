/*
 * Version record with a name, a code and a description, plus a method that formats them into
 * multi-line text.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

public class AppVersion implements Serializable {


    public String appVersion;
    public int appVersionCode;
    public String appVersionDesc;


    /**
     * Produces a latest-version line with every "f" stripped from appVersion (so "2.0f" becomes
     * "2.0"), then the current-version line, a blank line, and the description with all spaces
     * removed. Both fields must be non-null, or replace throws.
     */
    public String getAppVersionDesc(String nowVersionName) {
        StringBuilder sb = new StringBuilder();
        sb.append("最新版本：").append(appVersion.replace("f", ""));
        sb.append("\n");
        sb.append("当前版本：").append(nowVersionName);
        sb.append("\n\n");
        sb.append(appVersionDesc.replace(" ", ""));
        return sb.toString();
    }

}
