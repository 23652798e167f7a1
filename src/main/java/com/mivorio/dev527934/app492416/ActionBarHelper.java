package com.mivorio.dev527934.app492416;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

/**
 * The screens' action bar: its icon, its navigation mode, and home going back to the dashboard.
 */
public final class ActionBarHelper {

    /**
     * The navigation mode every screen uses.
     */
    static int getActionBarStyle(final Activity activity) {
        return ActionBar.NAVIGATION_MODE_STANDARD;
    }

    static void setupHomeIcon(final ActionBar bar, final boolean showUp, final Drawable icon) {
        bar.setIcon(icon);
        bar.setHomeButtonEnabled(true);
        bar.setDisplayHomeAsUpEnabled(showUp);
    }

    static void applyActionBarStyle(final Activity activity, final ActionBar bar, final int mode) {
        applyActionBarStyle(bar, mode);
    }

    static void applyActionBarStyle(final ActionBar bar, final int mode) {
        if (bar != null) {
            bar.setNavigationMode(mode);
        }
    }

    /**
     * Home starts the dashboard with CLEAR_TOP, which closes the screens above it.
     *
     * @return true if the item was home
     */
    static boolean handleMenuItem(final Activity activity, final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            final Intent intent = new Intent(activity, DashboardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ActivityLauncher.startIntent(activity, intent);
            return true;
        }
        return false;
    }
}
