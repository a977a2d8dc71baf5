/*
 * Serializable poster summary: id, title, category, preview image, publish time, view and use
 * counts, and width and height.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

public class PosterList implements Serializable {
    public String id;
    public String title;
    public int categoryId;
    public String previewImgUrl;
    public String publishDt;
    public int viewCount;
    public int useCount;
    public double width;

    public double height;
}
