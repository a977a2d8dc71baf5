/*
 * Serializable version update notice: a force flag, download URL, change log and version string.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

/**
 * 版本更新信息
 */

public class UpdateMessage implements Serializable {
    public boolean forceUpdate;
    public String updateUrl;
    public String updateLog;
    public String version;

    @Override
    public String toString() {
        // String fields are quoted, so a null prints as 'null' and an empty string shows as ''.
        return "UpdateMessage{" +
                "forceUpdate=" + forceUpdate +
                ", updateUrl='" + updateUrl + '\'' +
                ", updateLog='" + updateLog + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}
