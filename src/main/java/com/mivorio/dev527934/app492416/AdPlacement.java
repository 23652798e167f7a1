/*
 * Base for an ad placement: subclasses report whether they are enabled, which layout to use and
 * how to fill a view, while showInGroup runs the shared path of inflate, fill, add to a container
 * and optionally slide the view away. The lifecycle hooks onAttach, onResume and onPause are empty
 * here; FallbackManager calls them on each placement it holds. The package-visible callback and
 * isShown fields are set by FallbackManager when it picks a fallback.
 */
package com.mivorio.dev527934.app492416;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Base class for an ad network placement.
 */
public abstract class AdPlacement {

    /**
     * FallbackManager sets this to itself before filling a fallback view.
     */
    AdLifecycle callback;

    /**
     * Set to true by FallbackManager when it chooses this placement; this class does not read it.
     */
    boolean isShown = false;
    private boolean isLoaded = false;

    protected void onAttach(final Activity activity) {

    }

    protected abstract boolean isEnabled(); // Deals with whether an ad network or placement is enabled.

    /**
     * Both showInGroup and FallbackManager ignore the returned value.
     */
    protected abstract boolean showInView(final Activity activity, final View view);

    /**
     * Inflates this placement's layout into the group and, when requested, slides it out
     * after a delay.
     *
     * @return true if a view was added to the group
     */
    public boolean showInGroup(final Activity activity, final ViewGroup group, final SlideDirection direction) {
        boolean foundNetwork = false;
        // A null activity or group returns false before anything is inflated.
        if (activity == null || group == null) {
            return foundNetwork;
        }
        LayoutInflater inflater = activity.getLayoutInflater();
        View childView = null;
        int layoutId = getLayoutId();
        // A disabled placement or a null inflater leaves childView null, so nothing is added and
        // false is returned.
        if (isEnabled() && inflater != null) {
            // With a null root the layout's own root params are not applied; addView later gives
            // the view the group's default params.
            childView = inflater.inflate(layoutId, null);
            if (childView != null) {
                // The view is added even if showInView returns false; only a null inflate result
                // stops it.
                showInView(activity, childView);
            }
        }

        if (childView != null) {
            group.addView(childView);
            switch (direction) {
                case UP:
                    // The slide-out is scheduled only while ActivityUtils.isActivityUsable accepts
                    // the activity; otherwise the view stays put.
                    if (ActivityUtils.isActivityUsable(activity)) {
                        Handler handler = new Handler();
                        // Moving Y from 0 to -1.0 relative to itself shifts the view up by its own
                        // height, e.g. a 50 px banner ends 50 px above its start.
                        TranslateAnimation anim = new TranslateAnimation(
                                Animation.RELATIVE_TO_SELF,
                                0.0f,
                                Animation.RELATIVE_TO_SELF,
                                0.0f,
                                Animation.RELATIVE_TO_SELF,
                                0.0f,
                                Animation.RELATIVE_TO_SELF,
                                -1.0f
                        );
                        anim.setDuration(500L);
                        // Factor 1 makes the slide start slowly and speed up.
                        anim.setInterpolator(new AccelerateInterpolator(1f));
                        ViewAnimationListener listener = new ViewAnimationListener(childView);
                        anim.setAnimationListener(listener);
                        DelayedAnimationStarter delayedAnim = new DelayedAnimationStarter(childView, anim);
                        // The Handler posts to the calling thread's looper, and the slide begins
                        // 20000 ms after the view is added; DelayedAnimationStarter skips it if
                        // the view is gone by then.
                        handler.postDelayed(delayedAnim, 20000L);

                    }
                    break;
                case DOWN:
                    if (ActivityUtils.isActivityUsable(activity)) {
                        Handler handler = new Handler();
                        // Same as UP, but Y ends at +1.0, so the view moves down by its own
                        // height.
                        TranslateAnimation anim = new TranslateAnimation(
                                Animation.RELATIVE_TO_SELF,
                                0.0f,
                                Animation.RELATIVE_TO_SELF,
                                0.0f,
                                Animation.RELATIVE_TO_SELF,
                                0.0f,
                                Animation.RELATIVE_TO_SELF,
                                1.0f
                        );
                        anim.setDuration(500L);

                        anim.setInterpolator(new AccelerateInterpolator(1f));
                        ViewAnimationListener listener = new ViewAnimationListener(childView);
                        anim.setAnimationListener(listener);
                        DelayedAnimationStarter delayedAnim = new DelayedAnimationStarter(childView, anim);
                        handler.postDelayed(delayedAnim, 20000L);
                    }
                    break;
                // Any other direction adds the view with no animation.
                default:
                    break;
            }
            // True whenever a view was added, whatever the direction.
            foundNetwork = true;
        }

        return foundNetwork;
    }

    /**
     * Used both to inflate in showInGroup and by FallbackManager to find the placement's child
     * inside a container.
     */
    protected abstract int getLayoutId();

    protected void onResume(final Activity activity) {

    }

    protected void onPause(final Activity activity) {

    }
}
