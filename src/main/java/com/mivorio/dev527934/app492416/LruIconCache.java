/*
 * IconCache backed by Picasso's LruCache, keyed by the position as a decimal string. Drawables are
 * stored as bitmaps, with non-bitmap drawables drawn into one first, and each read wraps the
 * bitmap in a new BitmapDrawable built with the weakly held context's resources.
 */
package com.mivorio.dev527934.app492416;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.LruCache;

import java.lang.ref.WeakReference;

public final class LruIconCache implements IconCache {
    private WeakReference<Context> contextRef = null;
    private final LruCache lruCache;

    public LruIconCache(final Context context) {
        lruCache = new LruCache(context);
        contextRef = new WeakReference<Context>(context);
    }

    @Override
    public Drawable getDrawable(final int position) {
        // Position 7 is stored and read under the key "7".
        final Bitmap bitmap = lruCache.get(Integer.toString(position));

        Context context = null;
        Resources res = null;
        if (contextRef != null) {
            context = contextRef.get();
            if (context != null) {
                res = context.getResources();
            }
        }
        // If the context has been collected, a cached bitmap still yields null even though
        // containsKey reports it present.
        if ((bitmap != null) && (res != null)) {
            return new BitmapDrawable(res, bitmap);
        } else {
            return null;
        }
    }

    @Override
    public void putDrawable(int position, Drawable drawable) {
        final Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // A drawable with no intrinsic size gets a dimension of 1, e.g. a ColorDrawable
            // reporting -1 by -1 is drawn into a 1x1 bitmap.
            int width = drawable.getIntrinsicWidth();
            width = width > 0 ? width : 1;
            int height = drawable.getIntrinsicHeight();
            height = height > 0 ? height : 1;
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            // Bounds must be set before draw, or the drawable paints into whatever bounds it held
            // before.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        if (bitmap != null) {
            lruCache.set(Integer.toString(position), bitmap);
        }
    }

    @Override
    public boolean containsKey(final int position) {
        // Presence is tested with a get, which also marks the entry as recently used.
        return lruCache.get(Integer.toString(position)) != null;
    }

}
