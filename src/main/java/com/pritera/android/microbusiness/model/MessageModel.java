package com.pritera.android.microbusiness.model;

/**
 * Common fields of the advert and story messages.
 */
public class MessageModel extends BaseModel {

    /**
     * Never set in this class, so each getter may return null.
     */
    public String title;
    public String image;
    public String content;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getContent() {
        return content;
    }
}
