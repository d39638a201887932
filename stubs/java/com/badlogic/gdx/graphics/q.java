// Stands in for the game engine; no real library.
package com.badlogic.gdx.graphics;

/** A texture; it uploads its data through the (inert) GL calls and keeps its size. */
public final class q {
	private final int width;
	private final int height;

	public q(u data) {
		if (!data.b()) data.c();
		if (data.a() == v.Pixmap) {
			k p = data.d();
			com.badlogic.gdx.g.f.glTexImage2D(3553, 0, p.e(), p.a(), p.c(), 0, p.d(), p.f(), p.g());
			if (data.e()) p.b();
		} else {
			data.f();
		}
		width = data.g();
		height = data.h();
	}

	/** Bind: a GL call, which does nothing here. */
	public void a() {}

	/** Width. */
	public int c() {
		return width;
	}

	/** Height. */
	public int d() {
		return height;
	}
}
