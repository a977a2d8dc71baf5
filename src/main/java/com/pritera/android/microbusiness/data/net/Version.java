/*
 * Pairs a version string with a payload of type T held in field t.
 */
package com.pritera.android.microbusiness.data.net;

import java.io.Serializable;

/**
 * <ul>
 * <li>列表增加版本字段
 * </ul>
 */

public class Version<T> implements Serializable {
    public String version;
    public T t;
}
