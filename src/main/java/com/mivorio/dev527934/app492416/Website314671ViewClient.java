package com.mivorio.dev527934.app492416;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Spins Website314671's refresh item while a page loads. The flag carries a load that started
 * before the menu was built over to onCreateOptionsMenu.
 */
final class Website314671ViewClient extends WebViewClient {

    final Website314671 activity;

    Website314671ViewClient(final Website314671 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.showProgressOnCreate = true;
        activity.showProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.showProgressOnCreate = false;
        activity.hideProgress();
    }
}
