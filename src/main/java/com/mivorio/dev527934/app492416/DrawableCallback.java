package com.mivorio.dev527934.app492416;

import android.graphics.drawable.Drawable;

/**
 * This callback interface is a public API for asynchronous drawable loads.
 * 
 */
public interface DrawableCallback {

	/**
	 * Called when creation of a {@link Drawable} has completed.
	 * @param drawable the loaded drawable
	 */
	public void onDrawable(Drawable drawable);
}
