package com.mivorio.dev527934.app492416;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers Website314682's geolocation prompts. The WebView asks only where the activity enabled
 * geolocation, and the prompt is then granted without being remembered.
 */
final class Website314682ChromeClient extends WebChromeClient {

    final Website314682 activity;

    private Website314682ChromeClient(final Website314682 activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored.
     */
    Website314682ChromeClient(final Website314682 activity, byte unused) {
        this(activity);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        callback.invoke(origin, true, false);
    }
}
