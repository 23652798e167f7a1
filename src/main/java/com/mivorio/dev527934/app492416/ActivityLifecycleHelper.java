package com.mivorio.dev527934.app492416;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Forwards the screens' lifecycle calls to FallbackManager, places the ad in each screen's content
 * layout, and holds the one runnable that waits for an activity to resume.
 */
public final class ActivityLifecycleHelper {

    private static final FallbackManager fallbackManager = new FallbackManager();
    private static final PrimaryNetwork primaryNetwork = new PrimaryNetwork();

    /**
     * Set by runOnActivity when the activity can't be used; onResume runs it once.
     */
    private static Runnable pendingRunnable = null;

    static void resetPending() {
        pendingRunnable = null;
    }

    static void runOnActivity(final Activity activity, final Runnable runnable) {
        if (ActivityUtils.isActivityUsable(activity)) {
            runnable.run();
        } else {
            pendingRunnable = runnable;
        }
    }

    /**
     * Shows the primary network's placement at the end of the layout; where it adds nothing, the
     * fallback manager is asked for the next network.
     */
    static void setupContentLayout(final Activity activity, final LinearLayout layout, final SlideDirection direction) {
        fallbackManager.resetFallbackIndex();
        if (!primaryNetwork.showInGroup(activity, layout, direction)) {
            fallbackManager.getNextFallbackNetwork(activity, layout);
        }
    }

    static void onStart(final Activity activity) {
        FallbackManager.onActivityStart(activity);
    }

    static void onResume(final Activity activity) {
        FallbackManager.onActivityResume(activity);
        final Runnable runnable = pendingRunnable;
        pendingRunnable = null;
        if (runnable != null) {
            runnable.run();
        }
    }

    static void onPause(final Activity activity) {
        FallbackManager.onActivityPause(activity);
    }

    static void onStop(final Activity activity) {
        FallbackManager.checkNetworks();
    }

    static void onDestroy(final Activity activity) {
        FallbackManager.clearNetworks();
    }

    static void onBackPressed(final Activity activity) {
        FallbackManager.validateNetworks();
    }
}
