package com.mivorio.dev527934.app492416;

import android.app.Activity;

public final class ActivityUtils {

    /**
     * An activity can be used while it exists and is not finishing.
     */
    public static boolean isActivityUsable(final Activity activity) {
        return activity != null && !activity.isFinishing();
    }
}
