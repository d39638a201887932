package com.badlogic.gdx;

/** Stands in for the game engine (no real library): receives touches, y pointing up. */
public interface o {
	/** Touch down. */
	boolean a(int x, int y, int pointer, int button);
	/** Touch up. */
	boolean b(int x, int y, int pointer, int button);
}
