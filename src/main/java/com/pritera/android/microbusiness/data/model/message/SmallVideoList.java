/*
 * A single CMS item extended with a name and a url for a video.
 */
package com.pritera.android.microbusiness.data.model.message;

import java.io.Serializable;

public class SmallVideoList extends CMSBase implements Serializable {

    public String name;//视频标题
    public String url;//视频链接
}
