package com.mivorio.dev527934.app492416;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Loads dashboard icons on a background thread, backed by an icon cache.
 * 
 */
public final class IconLoader {

	/**The runnable that performs all loading.*/
    LoaderRunnable loaderRunnable = new LoaderRunnable(this, (byte) 0);

    /**The thread that runs {@link #loaderRunnable}.*/
    Thread loaderThread = new Thread(loaderRunnable);

    /**A list of items to be loaded*/
    final ArrayList<LoadRequest> requestQueue;

    /**Used to post loaded drawables back to the UI thread.*/
    final Handler handler = new Handler();

    final IconCache cache;

    /**
     * Weak references, so the context and the TypedArray may be collected. LoaderRunnable
     * re-obtains the array from the context when the array is gone.
     */
    WeakReference<Context> contextRef = null;
    WeakReference<TypedArray> typedArrayRef = null;
    private int iconArrayResId = 0;

    IconLoader(final IconCache iconCache,
               final Context context) {
        this.cache = iconCache;
        this.requestQueue = new ArrayList<LoadRequest>();
        // refreshArray reloads the array from this same resource id.
        iconArrayResId = R.array.activity_000_icons;
        contextRef = new WeakReference<Context>(context);
        final Resources res = context.getResources();
        if (res != null) {
            typedArrayRef = new WeakReference<TypedArray>(res.obtainTypedArray(R.array.activity_000_icons));
        }
    }

    /**
     * The array is recycled only if it is still reachable. The reference is dropped with it, since
     * a recycled array goes back to the pool; LoaderRunnable then obtains a new one.
     */
    public final void recycleArray() {
        if (typedArrayRef != null) {
            TypedArray typedArray = typedArrayRef.get();
            if (typedArray != null) {
                typedArray.recycle();
            }
            typedArrayRef = null;
        }
    }

    /**
     * Recycles the old array before obtaining a new one from res. With a null res no array is
     * held until LoaderRunnable obtains one.
     */
    public final void refreshArray(final Resources res) {
        recycleArray();
        if (res != null) {
            typedArrayRef = new WeakReference<TypedArray>(res
                    .obtainTypedArray(iconArrayResId));
        }
    }
}
