// Stands in for the game engine; no real library.
package com.badlogic.gdx;

/** The application listener. */
public interface c_2 {
	/** Create. */
	void a();
	/** Resize. */
	void a(int width, int height);
	/** Render one frame. */
	void b();
	/** Pause. */
	void c();
	/** Dispose. */
	void d();
}
