// Stands in for the game engine; no real library.
package com.badlogic.gdx.utils;

import java.util.ArrayList;

/** A pool keeping at most max free objects. */
public abstract class m {
	private final int max;
	private final ArrayList<Object> free;

	public m(int initialCapacity, int max) {
		free = new ArrayList<Object>(initialCapacity);
		this.max = max;
	}

	/** Makes a new object. */
	protected abstract Object a();

	/** Obtain: a free object, or a new one. */
	public Object b() {
		return free.isEmpty() ? a() : free.remove(free.size() - 1);
	}

	/** Free. */
	public void a(Object object) {
		if (free.size() < max) free.add(object);
	}

	/** Frees every object in the array. */
	public void a(a objects) {
		for (int i = 0; i < objects.b; i++) a(objects.a(i));
	}
}
