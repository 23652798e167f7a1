package com.mivorio.dev527934.app492416;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers Website304773's geolocation prompts. The WebView asks only where the activity enabled
 * geolocation, and the prompt is then granted without being remembered.
 */
final class Website304773ChromeClient extends WebChromeClient {

    final Website304773 activity;

    private Website304773ChromeClient(final Website304773 activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored.
     */
    Website304773ChromeClient(final Website304773 activity, byte unused) {
        this(activity);
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        callback.invoke(origin, true, false);
    }
}
