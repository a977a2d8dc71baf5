/*
 * Serializable payload holding the int error code given to its constructor, left unchanged.
 */
package com.pritera.android.microbusiness.rx.event;

import java.io.Serializable;

/**
 * 微信分享结果类
 */
public class WXShareResult implements Serializable {
    public int errCode;

    public WXShareResult(int errCode) {
        this.errCode = errCode;
    }
}
