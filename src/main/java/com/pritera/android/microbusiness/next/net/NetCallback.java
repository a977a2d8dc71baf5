package com.pritera.android.microbusiness.next.net;

/**
 * 网络回调
 */
public interface NetCallback {
     /**
      * Called when a request ends, whether it succeeded or failed. It takes no argument, so no
      * error detail reaches the implementer.
      */
     public void onRequestEnd();
     public void onRequestStart();
}
