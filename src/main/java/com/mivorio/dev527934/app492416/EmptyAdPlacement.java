/*
 * Placement that never shows anything: it reports itself disabled, fills no view, and its
 * showInGroup returns false.
 */
package com.mivorio.dev527934.app492416;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class EmptyAdPlacement extends AdPlacement {

    @Override
    protected final boolean showInView(Activity activity, View view) {
        return false;
    }

    @Override
    public final boolean showInGroup(Activity activity, ViewGroup group, SlideDirection direction) {
        return false;
    }

    @Override
    protected final boolean isEnabled() {
        return false;
    }

    @Override
    protected final int getLayoutId() {
        return 0;
    }
}
