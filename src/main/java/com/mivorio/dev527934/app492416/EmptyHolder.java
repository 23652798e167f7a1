/*
 * Type with no members and an implicit public constructor; it holds no state.
 */
package com.mivorio.dev527934.app492416;

public final class EmptyHolder {
}
