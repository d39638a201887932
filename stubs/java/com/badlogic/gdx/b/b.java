// Stands in for the game engine; no real library.
package com.badlogic.gdx.b;

/** A sound; it stays silent. */
public final class b {
	/** Play. */
	public void a() {}
	/** Play at a volume. */
	public void a(float volume) {}
}
