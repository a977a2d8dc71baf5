/*
 * Serializable image URL paired with an album name that defaults to a fixed string when left
 * unset.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

public class SaveImage implements Serializable {
    public String imageUrl;
    public String albumName = "示例相册";
}
