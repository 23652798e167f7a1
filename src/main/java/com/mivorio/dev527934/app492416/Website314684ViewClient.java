package com.mivorio.dev527934.app492416;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Spins Website314684's refresh item while a page loads. The flag carries a load that started
 * before the menu was built over to onCreateOptionsMenu.
 */
final class Website314684ViewClient extends WebViewClient {

    final Website314684 activity;

    private Website314684ViewClient(final Website314684 activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored.
     */
    Website314684ViewClient(final Website314684 activity, byte unused) {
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
