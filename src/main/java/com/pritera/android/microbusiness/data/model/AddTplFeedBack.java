/*
 * Serializable feedback payload holding a title, content, the system type and version, a phone
 * number and a list of image URLs.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;
import java.util.List;

public class AddTplFeedBack implements Serializable {
    public String title;
    public String content;
    public String systemType;

    public String systemVersion;
    public String userPhone;
    public List<String> imageUrl;
}
