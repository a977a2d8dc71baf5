/*
 * Serializable holder that pairs a version string with a list of HomeBean entries.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;
import java.util.List;

public class AdvertConfig implements Serializable {
    public String version;
    public List<HomeBean> models;
}
