// Stands in for the game engine; no real library.
package com.badlogic.gdx.graphics;

/** Pixmap blending. */
public enum l {
	None, SourceOver
}
