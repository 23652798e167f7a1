package com.mivorio.dev527934.app492416;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for the primary ad network, whose service is not rebuilt here: enabled, its layout a
 * plain banner with the word "Ad".
 */
final class PrimaryNetwork extends AdPlacement {

    @Override
    protected boolean isEnabled() {
        return true;
    }

    @Override
    protected boolean showInView(Activity activity, View view) {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.primary_network_banner;
    }
}
