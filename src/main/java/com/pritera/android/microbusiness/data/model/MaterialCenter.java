/*
 * Two-level holder: a URL with a list of entries, each again pairing a URL with a list of strings.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;
import java.util.List;

public class MaterialCenter implements Serializable {

    public String url;
    public List<MaterialCenterList> data;

    public static class MaterialCenterList implements Serializable {

        public String url;
        public List<String> data;
    }

}
