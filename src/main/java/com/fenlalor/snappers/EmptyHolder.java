/*
 * Declares a final class with no members, so it holds no state.
 */
package com.fenlalor.snappers;

public final class EmptyHolder {
}
