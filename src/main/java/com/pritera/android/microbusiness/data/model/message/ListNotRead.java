/*
 * Pairs a type and an id with a publish time string.
 */
package com.pritera.android.microbusiness.data.model.message;

import java.io.Serializable;

public class ListNotRead implements Serializable {

    public int type;
    public long id;
    public String publishDt;
}
