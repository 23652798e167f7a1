package com.mivorio.dev527934.app492416;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download started in
 * Website314679's WebView to another app as an ACTION_VIEW of its URL.
 */
final class Website314679DownloadListener implements DownloadListener {

    final Website314679 activity;

    Website314679DownloadListener(final Website314679 activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
