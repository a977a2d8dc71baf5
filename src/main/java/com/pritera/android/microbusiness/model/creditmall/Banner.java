/*
 * Serializable banner entry: image and link URLs, name, sort index, show flag, type and linked
 * product id.
 */
package com.pritera.android.microbusiness.model.creditmall;

import java.io.Serializable;

public class Banner implements Serializable {
    public int typeId;
    public String imAdvertId;
    public String sortIndex;
    public String imProductId;
    public String isShow;
    public String imageUrl;
    public String name;
    public String linkUrl;
}
