package com.mivorio.dev527934.app492416;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers Website314679's geolocation prompts. The WebView asks only where the activity enabled
 * geolocation, and the prompt is then granted without being remembered.
 */
final class Website314679ChromeClient extends WebChromeClient {

    final Website314679 activity;

    private Website314679ChromeClient(final Website314679 activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored.
     */
    Website314679ChromeClient(final Website314679 activity, byte unused) {
        this(activity);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        callback.invoke(origin, true, false);
    }
}
