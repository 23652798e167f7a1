package com.mivorio.dev527934.app492416;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers Website304772's geolocation prompts. The WebView asks only where the activity enabled
 * geolocation, and the prompt is then granted without being remembered.
 */
final class ChromeClient304772 extends WebChromeClient {

    final Website304772 activity;

    private ChromeClient304772(final Website304772 activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored.
     */
    ChromeClient304772(final Website304772 activity, byte unused) {
        this(activity);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        callback.invoke(origin, true, false);
    }
}
