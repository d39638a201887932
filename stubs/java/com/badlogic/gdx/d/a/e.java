// Stands in for the game engine; no real library.
package com.badlogic.gdx.d.a;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.g;

import java.util.ArrayList;
import java.util.List;

/** A stage a by b holding actors, the last added on top. */
public class e implements com.badlogic.gdx.o {
	public float a;
	public float b;
	public g h;
	public Camera i = new Camera();
	private final ArrayList<b> actors = new ArrayList<b>();
	private b touched;

	public e(float width, float height) {
		this(width, height, new g());
	}

	public e(float width, float height, g batch) {
		h = batch;
		a(width, height);
	}

	/** Set size. */
	public void a(float width, float height) {
		a = width;
		b = height;
		i.width = width;
		i.height = height;
	}

	/** Add actor. */
	public void a(b actor) {
		actors.add(actor);
	}

	/** Remove actor. */
	public void b(b actor) {
		actors.remove(actor);
	}

	/** Actors. */
	public List<b> d() {
		return actors;
	}

	/** Acts every actor and drops the ones marked for removal. */
	public void a(float delta) {
		for (int n = 0; n < actors.size(); n++) {
			b actor = actors.get(n);
			actor.a(delta);
			if (actor.removed) {
				actor.removed = false;
				actors.remove(n--);
			}
		}
	}

	/** Draw. */
	public void e() {
		i.a();
		h.a(i.f);
		h.a();
		for (b actor : actors) actor.a(h, 1);
		h.c();
	}

	/** Touch down: the top actor hit that takes it gets the touch up later. */
	@Override
	public boolean a(int x, int y, int pointer, int button) {
		for (int n = actors.size() - 1; n >= 0; n--) {
			b actor = actors.get(n);
			float localX = x - actor.e;
			float localY = y - actor.f_2;
			b hit = actor.a(localX, localY);
			if (hit != null && hit.a(localX, localY, pointer)) {
				touched = hit;
				return true;
			}
		}
		return false;
	}

	/** Touch up. */
	@Override
	public boolean b(int x, int y, int pointer, int button) {
		b actor = touched;
		if (actor == null) return false;
		touched = null;
		actor.a();
		return true;
	}

	/** Drops the pending touch so no touch up follows. */
	public void f() {
		touched = null;
	}

	/** Dispose: drops the actors. */
	public void b() {
		actors.clear();
		touched = null;
	}
}
