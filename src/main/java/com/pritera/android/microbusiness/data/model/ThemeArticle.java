/*
 * Serializable article entry with title, id, preset like, browse and share counts, an image URL
 * and a top flag.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

public class ThemeArticle implements Serializable {

    public String title;
    public int id;
    public int presetBrowseLikes;
    public int presetBrowseTimes;
    public int presetShareTimes;
    public String imgUrl;
    public boolean isTop;// 将位置置顶
}
