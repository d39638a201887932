// Stands in for the game engine; no real library.
package com.badlogic.gdx;

import java.nio.Buffer;

/** GL calls, which do nothing as nothing is drawn. */
public final class GL {
	public void glClearColor(float r, float g, float b, float a) {}
	public void glClear(int mask) {}
	public void glEnable(int cap) {}
	public void glPixelStorei(int name, int value) {}
	public void glTexImage2D(int target, int level, int internalFormat, int width, int height, int border,
			int format, int type, Buffer pixels) {}
	/** Fixed-function state reset. */
	public void a() {}
	/** Fixed-function colour. */
	public void a(float r, float g, float b, float a) {}
}
