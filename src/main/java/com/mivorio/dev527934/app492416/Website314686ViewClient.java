package com.mivorio.dev527934.app492416;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Spins Website314686's refresh item while a page loads. The flag carries a load that started
 * before the menu was built over to onCreateOptionsMenu.
 */
final class Website314686ViewClient extends WebViewClient {

    final Website314686 activity;

    private Website314686ViewClient(final Website314686 activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored.
     */
    Website314686ViewClient(final Website314686 activity, byte unused) {
        this(activity);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.bProgressOnMenu = true;
        activity.showActionProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.bProgressOnMenu = false;
        activity.hideActionProgress();
    }
}
