package com.mivorio.dev527934.app492416;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download started in
 * Website304774's WebView to another app as an ACTION_VIEW of its URL.
 */
final class Website304774DownloadListener implements DownloadListener {

    final Website304774 activity;

    Website304774DownloadListener(final Website304774 activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
