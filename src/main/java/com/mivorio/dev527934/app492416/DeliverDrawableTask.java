package com.mivorio.dev527934.app492416;

import android.graphics.drawable.Drawable;

/**
 * This runnable delivers a newly loaded drawable to the request's callback on the UI thread.
 * 
 */
final class DeliverDrawableTask implements Runnable {

	final LoadRequest request;

    final LoaderRunnable loaderRunnable;

    final Drawable drawable;

    DeliverDrawableTask(LoaderRunnable loaderRunnable, final LoadRequest request, final Drawable drawable) {
        this.loaderRunnable = loaderRunnable;
		this.request = request;
		this.drawable = drawable;
	}
	
	@Override
	public void run() {
		if (request.callback != null) {
			request.callback.onDrawable(drawable);
		}
	}
}
