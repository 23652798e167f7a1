/*
 * Listens to a view's slide animation and sets the view to GONE when it ends, so the view stops
 * taking layout space.
 */
package com.mivorio.dev527934.app492416;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the view once its slide has ended.
 */
final class ViewAnimationListener implements Animation.AnimationListener {
    private final View view;

    ViewAnimationListener(final View view) {
        this.view = view;
    }

    /**
     * Start and repeat need no action.
     */
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
