package com.mivorio.dev527934.app492416;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers Website304775's geolocation prompts. The WebView asks only where the activity enabled
 * geolocation, and the prompt is then granted without being remembered.
 */
final class Website304775ChromeClient extends WebChromeClient {

    final Website304775 activity;

    Website304775ChromeClient(final Website304775 activity) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        callback.invoke(origin, true, false);
    }
}
