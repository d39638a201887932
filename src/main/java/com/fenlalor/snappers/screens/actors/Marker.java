package com.fenlalor.snappers.screens.actors;

/**
 * Empty marker interface.
 */
public interface Marker {
}
