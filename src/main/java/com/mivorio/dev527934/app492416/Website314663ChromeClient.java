package com.mivorio.dev527934.app492416;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers Website314663's geolocation prompts. The WebView asks only where the activity enabled
 * geolocation, and the prompt is then granted without being remembered.
 */
final class Website314663ChromeClient extends WebChromeClient {

    final Website314663 activity;

    Website314663ChromeClient(final Website314663 activity) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        callback.invoke(origin, true, false);
    }
}
