/*
 * Serializable payload carrying one int error code from its constructor.
 */
package com.pritera.android.microbusiness.rx.event;

import java.io.Serializable;

/**
 * 支付结果类
 */
public class VBPayResult implements Serializable {
    public int errCode;

    public VBPayResult(int errCode) {
        this.errCode = errCode;
    }
}
