/*
 * Checked exception that ProgressSubscriber and SimpleSubscriber build from ApiResult.errorMsg()
 * and pass to an ErrorCallback that is not a SuccessCallback when handleResult returns true; the
 * constructors only forward to Exception.
 */
package com.pritera.android.microbusiness.subscribers;

public class NotSuccessException extends Exception {

    public NotSuccessException() {
    }

    public NotSuccessException(String message) {
        super(message);
    }

    public NotSuccessException(String message, Throwable cause) {
        super(message, cause);
    }

    public NotSuccessException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public NotSuccessException(Throwable cause) {
        super(cause);
    }

}
