// Stands in for the game engine; no real library.
package com.badlogic.gdx.utils;

import java.util.Arrays;

/** A growable array; b is the size. */
public final class a {
	public int b;
	private Object[] items;
	private final boolean ordered;

	public a(boolean ordered, int capacity) {
		this.ordered = ordered;
		items = new Object[capacity];
	}

	/** An ordered array of capacity 16; the byte only picks this constructor. */
	public a(byte unused) {
		this(true, 16);
	}

	/** Add. */
	public void a(Object value) {
		if (b == items.length) items = Arrays.copyOf(items, Math.max(8, b * 2));
		items[b++] = value;
	}

	/** Get. */
	public Object a(int index) {
		return items[index];
	}

	/** Removes the value (by identity); an unordered array moves its last item into the gap. */
	public boolean b(Object value) {
		for (int i = 0; i < b; i++) {
			if (items[i] == value) {
				b--;
				if (ordered) System.arraycopy(items, i + 1, items, i, b - i);
				else items[i] = items[b];
				items[b] = null;
				return true;
			}
		}
		return false;
	}

	/** Clear. */
	public void b() {
		Arrays.fill(items, 0, b, null);
		b = 0;
	}
}
