/*
 * Serializable set of four URL strings, numbered 1, 2, 4 and 5, with a toString that prints each
 * one quoted.
 */
package com.pritera.android.microbusiness.data.model;

import java.io.Serializable;

/**
 * 活动图片地址
 */
public class WeChatUrl implements Serializable {
    public String url1;
    public String url2;
    public String url4;
    public String url5;

    @Override
    public String toString() {
        return "WeChatUrl{" +
                "url1='" + url1 + '\'' +
                ", url2='" + url2 + '\'' +
                ", url4='" + url4 + '\'' +
                ", url5='" + url5 + '\'' +
                '}';
    }
}
