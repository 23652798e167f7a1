package com.mivorio.dev527934.app492416;

import android.view.View;

public final class ViewUtils {

    /**
     * The view with that id under the container, the container itself included; null where there
     * is none or the container is null.
     */
    public static View findChildView(final View container, final int id) {
        if (container == null) {
            return null;
        }
        return container.findViewById(id);
    }
}
