package com.pritera.android.microbusiness.ui;

import android.content.Intent;

import rx.subscriptions.CompositeSubscription;

/**
 * Base activity of the older screens: StatusBarActivity plus the RxJava 1 subscriptions they
 * collect and openActivity.
 */
public class BaseActivity extends StatusBarActivity {

    /**
     * Unsubscribed when the activity is destroyed.
     */
    public CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Starts the activity with a bare intent: no extras and no flags.
     */
    public void openActivity(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Once unsubscribed, the composite also unsubscribes anything added to it later, right
        // away.
        subscriptions.unsubscribe();
    }
}
