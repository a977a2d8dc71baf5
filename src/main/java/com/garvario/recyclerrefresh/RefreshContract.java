/*
 * Defines the refresh callback and a base class that stores it for RefreshBuilder.
 */
package com.garvario.recyclerrefresh;

public interface RefreshContract {

    interface RefreshCallback {
        void run();
    }

    class RefreshCallbackHolder {
        RefreshCallback callback = null;
        public RefreshCallbackHolder(RefreshCallback cb) {
            this.callback = cb;
        }
    }
}
