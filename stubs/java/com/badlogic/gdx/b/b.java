package com.badlogic.gdx.b;

/** Stands in for the game engine (no real library): a sound; it stays silent. */
public final class b {
	/** Play. */
	public void a() {}
	/** Play at a volume. */
	public void a(float volume) {}
}
