/*
 * Serializable payload carrying one int error code, stored unchanged from the constructor
 * argument.
 */
package com.pritera.android.microbusiness.rx.event;

import java.io.Serializable;

/**
 * 支付结果类
 */
public class FutureMarketPayResult implements Serializable {
    public int errCode;

    public FutureMarketPayResult(int errCode) {
        this.errCode = errCode;
    }
}
