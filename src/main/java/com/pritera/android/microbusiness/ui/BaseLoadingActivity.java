/*
 * Base activity that gives subclasses a loading dialog through a ProgressDialogHandler, a shared
 * CompositeDisposable for Rx subscriptions, and a click handler for an optional toolbar back view.
 * showLoading and hideLoading do not touch the dialog directly; they post messages 1 and 2 to the
 * handler. Each pause and resume is reported to StatService, each resume also hides the loading
 * dialog, and onDestroy hides it and then disposes every subscription held in the composite.
 */
package com.pritera.android.microbusiness.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.pritera.android.microbusiness.R;
import com.pritera.android.microbusiness.subscribers.ProgressCancelListener;
import com.pritera.android.microbusiness.subscribers.ProgressDialogHandler;
import com.tencent.stat.StatService;

import io.reactivex.disposables.CompositeDisposable;

public class BaseLoadingActivity extends FragmentActivity implements ProgressCancelListener {

    private ProgressDialogHandler mProgressDialogHandler;
    /**
     * Public so subclasses can add their own subscriptions. Once onDestroy has disposed it,
     * RxJava's CompositeDisposable disposes anything added later straight away.
     */
    public CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, so showLoading or hideLoading called before onCreate does nothing because
        // of the null checks.
        mProgressDialogHandler = new ProgressDialogHandler(this, this, true);
    }

    /**
     * Default action for the toolbar back view; subclasses override it to change what back does.
     */
    protected void clickToolbarBack() {
        finish();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // onPostCreate runs after a subclass's onCreate has set its content view, so the lookup
        // sees the final layout. Layouts without this view are skipped.
        View view = findViewById(R.id.view_toolbar_back);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickToolbarBack();
                }
            });
        }
    }

    public void hideLoading() {
        if (mProgressDialogHandler != null) {
            // Sent as a message, so the handler does the work on its own looper and not inside the
            // caller.
            mProgressDialogHandler.obtainMessage(2).sendToTarget();
        }
    }

    public void showLoading() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(1).sendToTarget();
        }
    }

    public void startActivity(Class tClass) {
        Intent intent = new Intent(this, tClass);
        startActivity(intent);
    }

    @Override
    public void onCancelProgress() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoading();
        mCompositeDisposable.dispose();
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        hideLoading();
    }
}
