/*
 * Downloads an app update APK through the system DownloadManager and opens the package installer
 * when it is done. onStartCommand reads a VersionInfo from the intent. If the APK is not yet in
 * the public Downloads directory, it enqueues a request, stores the returned download id in
 * preferences, shows a progress dialog and registers a receiver. If the file already exists, the
 * stored id's status decides the next step: a pending, running, paused or failed download reopens
 * the dialog and the system downloads UI, and a finished one goes straight to install. With no
 * stored id, the app store page opens instead. The stored id is read by the dialog's poller, the
 * receiver and the status check. onDestroy disposes the poller and unregisters the receiver.
 */
package com.pritera.android.microbusiness.service;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.v7.app.AlertDialog;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pritera.android.microbusiness.SiBuApplication;
import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.data.model.VersionInfo;
import com.pritera.android.microbusiness.ui.SplashActivity;
import com.pritera.android.microbusiness.util.PreferenceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class DownloadApkService extends Service {
    /**
     * Preference key for the DownloadManager id, which survives service restarts.
     */
    private static String referenceIdKey = "referenceID";
    /**
     * Set from the intent on each start command; getApkFile and deleteApkFile read it, so it must
     * be set before them.
     */
    private VersionInfo versionInfo;

    private DownloadManager downloadManager;
    private DownloadManager.Request request;
    /**
     * The poller that refreshes the progress dialog, disposed in onDestroy.
     */
    private Disposable disposable;

    private BroadcastReceiver receiver;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * A stored value of -1 is taken to mean no download id is saved. The receiver is registered
     * before querying, so a completion broadcast after this point is still caught. If the cursor
     * has no row for the id, nothing further happens.
     */
    private void queryDownloadStatus() {
        long referenceId = PreferenceUtils.getLong(SiBuApplication.getInstance(), referenceIdKey);
        if (referenceId != -1) {
            registerDownloadReceiver();
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(referenceId);
            Cursor cursor = downloadManager.query(query);
            if (cursor.moveToFirst()) {
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                switch (status) {
                    case DownloadManager.STATUS_PAUSED:
                    case DownloadManager.STATUS_PENDING:
                    case DownloadManager.STATUS_RUNNING:
                        showProgressDialog();
                        // The launch intent is null when that downloads UI package is not present,
                        // in which case only the dialog shows. NEW_TASK is required to start an
                        // activity from a Service context.
                        Intent intent = getPackageManager().getLaunchIntentForPackage("com.android.providers.downloads.ui");
                        if (intent != null) {
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }
                        break;
                    // A failed download gets the same handling as one still in progress.
                    case DownloadManager.STATUS_FAILED:
                        //下载失败后的操作
                        showProgressDialog();
                        Intent intent2 = getPackageManager().getLaunchIntentForPackage("com.android.providers.downloads.ui");
                        if (intent2 != null) {
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent2);
                        }
                        break;
                    case DownloadManager.STATUS_SUCCESSFUL:
                        //成功后的操作
                        installApk();
                        break;
                    default:
                        break;
                }
            }
        } else {
            openAppStore();
        }
    }

    /**
     * Opens the store page in a new task, then exits the app when SplashActivity is reported among
     * its activities.
     */
    private void openAppStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=com.pritera.android.microbusiness"));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        if (SiBuApplication.getInstance().hasActivity(SplashActivity.class)) {
            SiBuApplication.getInstance().exitApp();
        }
    }

    /**
     * The dialog is built on the top activity because a dialog window needs an activity context.
     * setContentView is called after show to replace the default layout. The poller first ticks
     * after 2000 ms, then every 1000 ms on the main thread.
     */
    private void showProgressDialog() {
        AlertDialog dialog = new AlertDialog.Builder(SiBuApplication.getInstance().getTopActivity()).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.setContentView(R.layout.dialog_new_version);
        Window window = dialog.getWindow();
        ProgressBar progressBar = (ProgressBar) window.findViewById(R.id.progress);
        TextView title = (TextView) window.findViewById(R.id.title);
        progressBar.setMax(100);
        disposable = Observable.interval(2000, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long value) throws Exception {
                long referenceId = PreferenceUtils.getLong(SiBuApplication.getInstance(), referenceIdKey);
                if (referenceId != -1) {
                    DownloadManager.Query query = new DownloadManager.Query();
                    query.setFilterById(referenceId);
                    Cursor cursor = downloadManager.query(query);
                    if (!cursor.moveToFirst()) {
                        cursor.close();
                        return;
                    }
                    long bytesDL = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    long bytesTotal = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    cursor.close();
                    // Multiplying before dividing keeps integer precision. For example, 3,000,000
                    // of 12,000,000 bytes gives 300,000,000 / 12,000,000 = 25.
                    int percent = (int) (bytesDL * 100l / bytesTotal);
                    progressBar.setProgress(percent);
                    title.setText("正在下载 " + percent + "%");
                    // The dialog closes once the bytes downloaded so far equal the total size.
                    if (bytesDL == bytesTotal) {
                        dialog.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Resolves to the same place startDownload asks DownloadManager to write, so onStartCommand's
     * exists check and installApk both find the downloaded APK.
     */
    private File getApkFile() {
        return new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/" + versionInfo.apkName);
    }

    /**
     * The notification title is the app's label and the description its package name. The id
     * returned by enqueue is stored under referenceIdKey so later starts, the poller and the
     * receiver can find this download.
     */
    private void startDownload() {
        request = new DownloadManager.Request(Uri.parse(versionInfo.apkDownloadUrl));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, versionInfo.apkName);
        request.allowScanningByMediaScanner();
        request.setVisibleInDownloadsUi(true);
        request.setTitle(getResources().getString(getApplicationInfo().labelRes));
        request.setDescription(getPackageName());
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        long referenceId = downloadManager.enqueue(request);
        PreferenceUtils.putLong(SiBuApplication.getInstance(), referenceIdKey, referenceId);
    }

    public class DownloadReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // When the extra is absent, the id defaults to -1.
            long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // Broadcasts for other downloads are ignored by comparing their id with the stored
            // one.
            if (referenceId == PreferenceUtils.getLong(SiBuApplication.getInstance(), referenceIdKey)) {
                if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                    installApk();
                }
                if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
                    deleteApkFile();
                }
            }
        }
    }

    /**
     * Registered at runtime, so it only hears broadcasts while the service is alive. onDestroy
     * unregisters the receiver held in the field.
     */
    private void registerDownloadReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        receiver = new DownloadReceiver();
        registerReceiver(receiver, intentFilter);
    }

    private void deleteApkFile() {
        File file = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/" + versionInfo.apkName);
        if (file.exists()) {
            file.delete();
        }
    }

    public void installApk() {
        Intent install = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        //兼容版本处理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = DownLoadProvider.getUriForFile(getApplication(), "com.pritera.android.microbusiness.fileprovider", getApkFile());
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            uri = Uri.fromFile(getApkFile());
        }
        install.setDataAndType(uri, "application/vnd.android.package-archive");
        startActivity(install);
        // 关闭所有的
        SiBuApplication.getInstance().exitApp();
        stopSelf();
    }

    /**
     * A null intent skips everything. versionInfo and downloadManager are assigned first because
     * getApkFile and every download method depend on them.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            this.versionInfo = (VersionInfo) intent.getSerializableExtra("EXTRA_KEY_OBJECT");
            downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            // check if file exists
            if (!getApkFile().exists()) {
                // The dialog comes before enqueue, and its first poll two seconds later normally
                // finds the id already stored.
                showProgressDialog();
                startDownload();
                registerDownloadReceiver();
            } else {
                queryDownloadStatus();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Both fields are null-checked because a start with a null intent leaves them unset.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }
}
