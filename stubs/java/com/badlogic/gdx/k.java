// Stands in for the game engine; no real library.
package com.badlogic.gdx;

/** Input. */
public interface k {
	/** Sets the processor that gets the touches; null for none. */
	void a(o processor);
}
