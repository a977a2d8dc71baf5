/*
 * Serializable pair of a version string and a nullable Integer pop flag.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

public class PopBean implements Serializable {
    public String version;

    //是否弹窗
    public Integer pop;
}
