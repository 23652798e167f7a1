/*
 * Holds one shared PrivateToken, created when this class is initialized.
 */
package com.mivorio.dev527934.app492416;

final class TokenHolder {

    public static final PrivateToken token = new PrivateToken((byte) 0);
}
