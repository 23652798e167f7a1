package com.mivorio.dev527934.app492416;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers Website314665's geolocation prompts. The WebView asks only where the activity enabled
 * geolocation, and the prompt is then granted without being remembered.
 */
final class Website314665ChromeClient extends WebChromeClient {

    final Website314665 activity;

    private Website314665ChromeClient(final Website314665 activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored.
     */
    Website314665ChromeClient(final Website314665 activity, byte unused) {
        this(activity);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        callback.invoke(origin, true, false);
    }
}
