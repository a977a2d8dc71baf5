/*
 * Model for one article-style item with rich text, images, summary, type flags and a read count
 * that is formatted for display.
 */
package com.pritera.android.microbusiness.model;

import java.util.List;

public class ACSVBean extends BaseModel {
    public String thumbImg;
    public String content;//富文本
    public String date;
    public String previewImg;
    public String summary;
    public int read;
    public String title;
    public int isNew;
    public List<String> contentImgs;//多图文图片
    public int type;

    /**
     * A count of 0 is first raised to 1 in the field itself, so the label reads "阅读:1" rather than
     * "阅读:0".
     */
    public String getRead() {
        if (read == 0)
            read = 1;
        return "阅读:" + read;
    }
}
