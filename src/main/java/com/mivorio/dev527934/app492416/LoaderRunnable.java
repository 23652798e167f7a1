/*
 * Drains the IconLoader's request queue from the front and returns once it is empty, which lets
 * the thread end. A request whose position is cached gets a DeliverCachedTask; otherwise the
 * drawable is read from the icon TypedArray, stored in the cache and passed in a
 * DeliverDrawableTask, both posted through the loader's Handler. Out-of-range or failed loads post
 * nothing, so their callback is never called and the view stays empty.
 */
package com.mivorio.dev527934.app492416;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/**
 * Runs in the background and works through the queued LoadRequests, creating each
 * Drawable and posting it back to the UI thread.
 *
 */
final class LoaderRunnable implements Runnable {

    final IconLoader loader;

    private LoaderRunnable(final IconLoader loader) {
        this.loader = loader;
    }

    LoaderRunnable(final IconLoader loader, byte unused) {
        this(loader);
    }

    @Override
    public void run() {
        // The lock is this runnable, so if a replacement thread starts on it while an older one
        // still runs, the two drain the queue one after the other.
        synchronized (this) {
            while (loader.requestQueue.size() > 0) {
                final LoadRequest request = loader.requestQueue.remove(0);
                if (request != null) {
                    if (loader.cache.containsKey(request.position) && (loader.cache.getDrawable(request.position) != null)) {
                        // On a hit the drawable is not passed along; DeliverCachedTask reads it
                        // from the cache again on the Handler's thread.
                        loader.handler.post(new DeliverCachedTask(this, request));
                    } else {
                        Resources res = null;
                        Context context = null;
                        if (loader.contextRef != null) {
                            context = loader.contextRef.get();
                        }
                        TypedArray typedArray = null;
                        if (loader.typedArrayRef != null) {
                            typedArray = loader.typedArrayRef.get();
                        }
                        // When the weakly held array was collected or dropped, refreshArray
                        // obtains a new one from the context; with no context the request is
                        // dropped.
                        if (typedArray == null) {
                            if (context != null) {
                                res = context.getResources();
                                loader.refreshArray(res);
                                if (loader.typedArrayRef != null) {
                                    typedArray = loader.typedArrayRef.get();
                                }
                            }
                        }
                        // The position must be non-negative, below 16777215 and within the array,
                        // e.g. position 12 with a 10-entry array is dropped without a callback.
                        if ((context != null) && (typedArray != null) && (request != null) &&
                                (request.position >= 0) && (request.position < 16777215) &&
                                (request.position < typedArray.length())) {
                            try {
                                final Drawable drawable = typedArray.getDrawable(request.position);
                                if (drawable != null) {
                                    // Caching before posting lets a later request for the same
                                    // position take the cached path.
                                    loader.cache.putDrawable(request.position, drawable);
                                    loader.handler.post(new DeliverDrawableTask(this, request, drawable));
                                }
                            } catch (Resources.NotFoundException ignored) {
                            }
                        }
                    }
                }
            }
        }
    }
}
