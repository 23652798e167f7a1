package com.mivorio.dev527934.app492416;

/**
 * Holds all of the information needed for a load request.
 * 
 */
final class LoadRequest {

    public int position;
    public DrawableCallback callback;
	final IconLoader loader;

    private LoadRequest(final IconLoader loader) {
		this.loader = loader;
    }

    /**
     * The caller sets position and callback after construction; the byte argument is ignored.
     */
    LoadRequest(final IconLoader loader, byte unused) {
        this(loader);
    }
}
