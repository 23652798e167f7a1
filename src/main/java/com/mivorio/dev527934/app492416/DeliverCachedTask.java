package com.mivorio.dev527934.app492416;

import android.graphics.drawable.Drawable;

/**
 * This runnable delivers a cached drawable to the request's callback on the UI thread.
 * 
 */
final class DeliverCachedTask implements Runnable {

	final LoadRequest request;
    final LoaderRunnable loaderRunnable;

    DeliverCachedTask(LoaderRunnable loaderRunnable, final LoadRequest request) {
        this.loaderRunnable = loaderRunnable;
		this.request = request;
	}
	
	@Override
	public void run() {
		// Re-reads the cache on the handler's thread. If the entry is gone or can no longer be
		// built, no callback is made.
		if (request.callback != null) {
			Drawable drawable = loaderRunnable.loader.cache.getDrawable(request.position);
			if (drawable != null) {
				request.callback.onDrawable(drawable);
			}
		}
	}
}
