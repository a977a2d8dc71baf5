/*
 * Serializable pair of an APK download URL and an APK name.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

public class VersionInfo implements Serializable{

    public String apkDownloadUrl;
    public String apkName;
}
