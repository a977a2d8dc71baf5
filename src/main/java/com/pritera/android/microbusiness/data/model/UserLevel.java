/*
 * Serializable level entry with id, name, sort index, required points and a check flag that starts
 * false.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

public class UserLevel implements Serializable {
    public boolean ischeck = false;
    public String levelId;
    public String levelName;
    public int sortIndex;
    public int needIntegrate;
}
