package com.mivorio.dev527934.app492416;

/**
 * Where a placement's view slides after it is shown: UP and DOWN slide it out after a delay, NONE
 * leaves it in place.
 */
public enum SlideDirection {
    NONE, UP, DOWN
}
