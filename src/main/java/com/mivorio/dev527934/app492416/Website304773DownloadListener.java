package com.mivorio.dev527934.app492416;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download started in
 * Website304773's WebView to another app as an ACTION_VIEW of its URL.
 */
final class Website304773DownloadListener implements DownloadListener {

    final Website304773 activity;

    Website304773DownloadListener(final Website304773 activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
