package com.mivorio.dev527934.app492416;

import android.graphics.drawable.Drawable;

/**
 * Position-keyed store of dashboard icons. containsKey can be true while getDrawable returns null,
 * so LoaderRunnable checks both.
 */
public interface IconCache {

    public Drawable getDrawable(int position);

    public void putDrawable(int position, Drawable drawable);

    public boolean containsKey(int position);
}
