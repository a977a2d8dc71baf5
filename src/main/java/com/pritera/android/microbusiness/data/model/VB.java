/*
 * Serializable holder of a version string and a link URL.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

public class VB implements Serializable {
    public String version;
    public String linkUrl;
}
