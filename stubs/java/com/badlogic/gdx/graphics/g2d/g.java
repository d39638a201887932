// Stands in for the game engine; no real library.
package com.badlogic.gdx.graphics.g2d;

/** A sprite batch; nothing is drawn. */
public final class g {
	/** Begin. */
	public void a() {}

	/** End. */
	public void c() {}

	/** Disable blending. */
	public void e() {}

	/** Enable blending. */
	public void f() {}

	/** Set projection matrix. */
	public void a(float[] projection) {}

	/** Draw a region. */
	public void a(h region, float x, float y, float originX, float originY, float width, float height, float rotation) {}
}
