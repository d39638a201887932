// Stands in for the game engine; no real library.
package com.badlogic.gdx.graphics;

/** An orthographic camera over 0..width, 0..height. */
public final class Camera {
	public float width;
	public float height;
	/** Combined projection matrix, column-major. */
	public final float[] f = new float[16];

	/** Update. */
	public void a() {
		f[0] = 2 / width;
		f[5] = 2 / height;
		f[10] = -1;
		f[12] = -1;
		f[13] = -1;
		f[15] = 1;
	}
}
