/*
 * Delivers a loaded icon to an ImageView held by a soft reference, but only if the view's tag
 * still equals the position the load was made for, so a recycled grid row never shows another
 * position's icon.
 */
package com.mivorio.dev527934.app492416;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewCallback implements DrawableCallback {
    private final SoftReference<ImageView> viewRef;
    private final int position;

    public ImageViewCallback(ImageView imageView, int position) {
        this.viewRef = new SoftReference<ImageView>(imageView);
        this.position = position;
    }

    @Override
    public void onDrawable(Drawable drawable) {
        ImageView imageView = viewRef.get();
        if (imageView != null) {
            final Object tagObj = imageView.getTag();
            if ((tagObj != null) && (tagObj instanceof Integer)) {
                int tagPosition = (Integer) tagObj;
                if (tagPosition == position) {
                    // Clearing the tag marks the row as filled, so a later callback for the same
                    // position is ignored.
                    imageView.setTag(null);
                    imageView.setImageDrawable(drawable);
                }
            }
        }
    }
}
