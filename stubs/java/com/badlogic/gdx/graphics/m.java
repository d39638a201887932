// Stands in for the game engine; no real library.
package com.badlogic.gdx.graphics;

/** Pixmap scaling filter. */
public enum m {
	BiLinear
}
