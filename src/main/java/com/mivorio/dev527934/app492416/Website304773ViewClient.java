package com.mivorio.dev527934.app492416;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Spins Website304773's refresh item while a page loads. The flag carries a load that started
 * before the menu was built over to onCreateOptionsMenu.
 */
final class Website304773ViewClient extends WebViewClient {

    final Website304773 activity;

    private Website304773ViewClient(final Website304773 activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored.
     */
    Website304773ViewClient(final Website304773 activity, byte unused) {
        this(activity);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.progressOnMenuCreate = true;
        activity.showRefreshProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.progressOnMenuCreate = false;
        activity.hideRefreshProgress();
    }
}
