/*
 * Called when the user cancels a cancelable progress dialog.
 */
package com.pritera.android.microbusiness.subscribers;

public interface ProgressCancelListener {
    void onCancelProgress();
}
