/*
 * Versioned list of icon models, each with a normal and an activity image URL and an int bottom
 * icon type with its description.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;
import java.util.List;

public class HomeIcon implements Serializable {
    public List<Models> models;
    public String version;

    public static class Models implements Serializable {

        public String normalImgUrl;
        public String activityImgUrl;
        public int bottomIconType;
        public String bottomIconTypeDesc;


    }
}
