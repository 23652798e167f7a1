/*
 * Checks a boolean in the default shared preferences when an activity is created, and shows dialog
 * 0 only while that flag is unset.
 */
package com.mivorio.dev527934.app492416;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Shows the startup dialog (id 0) on the app's first start only.
 */
public final class StartupHelper {

    private static final String STARTED_KEY = "startup_dialog_shown";

    static void onActivityCreated(final Activity activity) {
        final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        if (!preferences.getBoolean(STARTED_KEY, false)) {
            // The flag is set before the dialog shows, so later creations skip it.
            preferences.edit().putBoolean(STARTED_KEY, true).commit();
            activity.showDialog(0);
        }
    }
}
