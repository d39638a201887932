// Stands in for the game engine; no real library.
package com.badlogic.gdx.graphics;

/** How texture data is uploaded. */
public enum v {
	Pixmap, Compressed
}
