package com.mivorio.dev527934.app492416;

public final class PrivateToken {

    /**
     * The shared instance is held by {@link TokenHolder}.
     */
    private PrivateToken() {
    }

    /**
     * Package-private route to the private constructor; the byte argument is ignored.
     */
    PrivateToken(byte unused) {
        this();
    }
}
