// Stands in for the game engine; no real library.
package com.badlogic.gdx.graphics;

/** A mesh; it keeps and draws nothing. */
public final class h {
	public h(w... attributes) {}

	/** Set indices. */
	public void a(short[] indices) {}

	/** Set vertices. */
	public void a(float[] vertices) {}

	/** Render. */
	public void a(int primitiveType, int count) {}

	/** Dispose. */
	public void b() {}
}
