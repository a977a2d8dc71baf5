package com.pritera.android.microbusiness.next.net;

/**
 * 网络回调
 */
public interface NetCallback {
     /**
      * Called when a request fails. It takes no argument, so no error detail reaches the
      * implementer.
      */
     public void onError2();
     public void onComplete();
}
