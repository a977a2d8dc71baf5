/*
 * Holds the error code and message fields shared by the reply types that extend it.
 */
package com.pritera.android.microbusiness.data.model.wx;

import java.io.Serializable;

public class WXError implements Serializable {

    public int errcode;
    public String errmsg;
}
