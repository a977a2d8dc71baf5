/*
 * Serializable category with string id and name and an integer sort index.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

public class ShortVideoCategory implements Serializable {
    public String categoryId;
    public String categoryName;
    public int categorySortIndex;
}
