/*
 * Profile of a course host, with text helpers for a labelled anchor line and a play count line.
 */
package com.pritera.android.microbusiness.data.model.message;

import java.io.Serializable;

public class CourseProfile implements Serializable {

    public String id;
    public String headImgUrl;
    public String title = "";
    public String anchor = "";
    public int playCount;//播放量

    /**
     * The result always starts with the label. A null or empty anchor gives the label alone.
     */
    public String getAnchor() {
        String result = "";
        if (anchor != null && anchor.length() > 0) {
            result = "主播: " + anchor;
        } else {
            result = "主播: ";
        }
        return result;
    }

    /**
     * A zero count gives an empty string; for example, 35 gives the label followed by 35.
     */
    public String playCount() {
        if (playCount == 0) {
            return "";
        }
        return "播放量: " + playCount;
    }

}
