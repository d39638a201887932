// Stands in for the game engine; no real library.
package com.badlogic.gdx.d.a;

import com.badlogic.gdx.graphics.g2d.g;

/** An actor at e, f_2 sized g_2 by h. */
public abstract class b {
	public float e;
	public float f_2;
	public float g_2;
	public float h;
	boolean removed;

	/** Act. */
	public void a(float delta) {}

	/** Draw. */
	public abstract void a(g batch, float parentAlpha);

	/** Hit test in local coordinates: the actor hit, or null. */
	public abstract b a(float x, float y);

	/** Touch down in local coordinates; true takes the touch. */
	public abstract boolean a(float x, float y, int pointer);

	/** Touch up. */
	public abstract void a();

	/** Marks the actor to be dropped by its stage. */
	public void a(boolean remove) {
		removed = remove;
	}

	/** X. */
	public float b() {
		return e;
	}

	/** Y. */
	public float c() {
		return f_2;
	}

	/** Width. */
	public float d() {
		return g_2;
	}

	/** Height. */
	public float e() {
		return h;
	}

	/** Set position. */
	public void b(float x, float y) {
		e = x;
		f_2 = y;
	}

	public float getX() {
		return b();
	}

	public float getY() {
		return c();
	}

	public float getWidth() {
		return d();
	}

	public float getHeight() {
		return e();
	}

	public void setPosition(float x, float y) {
		b(x, y);
	}
}
