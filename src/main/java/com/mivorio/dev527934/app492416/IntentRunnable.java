/*
 * Packages an activity and an intent as a Runnable, the form that
 * ActivityLifecycleHelper.runOnActivity accepts and may hold until onResume.
 */
package com.mivorio.dev527934.app492416;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the intent from the activity when run.
 */
final class IntentRunnable implements Runnable {
    private final Activity activity;
    private final Intent intent;

    IntentRunnable(final Activity activity, final Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {
        activity.startActivity(intent);
    }
}
