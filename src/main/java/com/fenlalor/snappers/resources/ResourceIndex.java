/*
 * Declares an empty final class with no members or behaviour.
 */
package com.fenlalor.snappers.resources;

public final class ResourceIndex {
}
