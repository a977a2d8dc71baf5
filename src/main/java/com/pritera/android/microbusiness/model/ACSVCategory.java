/*
 * Groups a titled list of ACSVBean items under one category.
 */
package com.pritera.android.microbusiness.model;

import java.util.List;

public class ACSVCategory extends BaseModel {
    public String title;
    public List<ACSVBean> data;
}
