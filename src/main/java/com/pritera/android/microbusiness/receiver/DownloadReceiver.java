/*
 * Handles broadcasts that carry a DownloadManager download id.
 */
package com.pritera.android.microbusiness.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class DownloadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Yields -1 when the intent has no EXTRA_DOWNLOAD_ID long extra.
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
    }
}
