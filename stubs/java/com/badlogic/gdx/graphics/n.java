// Stands in for the game engine; no real library.
package com.badlogic.gdx.graphics;

/** Pixel format. */
public enum n {
	RGBA4444, RGBA8888
}
