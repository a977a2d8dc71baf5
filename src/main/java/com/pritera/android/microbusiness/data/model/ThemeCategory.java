/*
 * Serializable category id and name with a selection flag that starts false.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

public class ThemeCategory implements Serializable{
    public String categoryId;
    public String categoryName;
    public boolean isChecked = false;
}
