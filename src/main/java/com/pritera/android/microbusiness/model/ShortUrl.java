/*
 * Holds a short_url string together with an integer errcode and an errmsg text.
 */
package com.pritera.android.microbusiness.model;

public class ShortUrl extends BaseModel {
    public String short_url;
    public int errcode;
    public String errmsg;

}
