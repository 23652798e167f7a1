/*
 * Runnable that starts a stored animation on a view when run, doing nothing if the view has been
 * collected, the animation is null, or the view is GONE.
 */
package com.mivorio.dev527934.app492416;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

/**
 * Using a weak reference to hold the view avoids leaking memory.
 */
final class DelayedAnimationStarter implements Runnable {
    private final WeakReference<View> viewRef;
    private final Animation animation;

    public DelayedAnimationStarter(View view, Animation animation) {
        viewRef = new WeakReference<View>(view);
        this.animation = animation;
    }

    @Override
    public void run() {
        final View view = viewRef.get();
        if (view != null && animation != null
                && view.getVisibility() != View.GONE) {
            view.startAnimation(animation);
        }
    }
}
