/*
 * Enumerates the states a playback can be in, starting with Stopped.
 */
package com.mivorio.dev527934.app492416;

enum PlaybackState {
    Stopped, Preparing, Playing, Paused
}
