package com.mivorio.dev527934.app492416;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/**
 * Loads a drawable resource by its name.
 */
public final class ResourceIconLoader {

    /**
     * @return the drawable resource of that name, or null where the app has none
     */
    public Drawable loadIcon(final Context context, final String name) {
        final Resources res = context.getResources();
        final int id = res.getIdentifier(name, "drawable", context.getPackageName());
        if (id == 0) {
            return null;
        }
        return res.getDrawable(id);
    }
}
