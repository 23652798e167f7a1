package com.mivorio.dev527934.app492416;

import android.app.Activity;
import android.view.View;

/**
 * Implemented by FallbackManager; a placement holds one as its callback.
 */
public interface AdLifecycle {

    public void resetFallbackIndex();

    public void getNextFallbackNetwork(Activity activity, View fallbackContainer);
}
