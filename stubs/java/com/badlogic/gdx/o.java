// Stands in for the game engine; no real library.
package com.badlogic.gdx;

/** Receives touches, y pointing up. */
public interface o {
	/** Touch down. */
	boolean a(int x, int y, int pointer, int button);
	/** Touch up. */
	boolean b(int x, int y, int pointer, int button);
}
