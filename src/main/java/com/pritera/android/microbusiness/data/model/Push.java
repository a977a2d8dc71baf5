/*
 * Serializable record of three strings: id, type and title.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

public class Push implements Serializable {
    public String id;
    public String type;
    public String title;
}
