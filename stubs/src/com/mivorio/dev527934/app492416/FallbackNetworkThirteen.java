package com.mivorio.dev527934.app492416;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for a fallback ad network, whose service is not rebuilt here: disabled, with layout 0,
 * so it shows nothing.
 */
final class FallbackNetworkThirteen extends AdPlacement {

    @Override
    protected boolean isEnabled() {
        return false;
    }

    @Override
    protected boolean showInView(Activity activity, View view) {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }
}
