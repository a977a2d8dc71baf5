/*
 * Serializable wrapper for one image URL, with a no-argument constructor and one that sets it.
 */
package com.pritera.android.microbusiness.data.model.crm;

import java.io.Serializable;

public class ImageUrls implements Serializable {
    public ImageUrls() {
    }

    public ImageUrls(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String imageUrl;

}
