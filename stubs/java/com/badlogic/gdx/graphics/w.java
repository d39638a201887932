// Stands in for the game engine; no real library.
package com.badlogic.gdx.graphics;

/** A vertex attribute. */
public final class w {
	public final int usage;
	public final int numComponents;
	public final String alias;

	public w(int usage, int numComponents, String alias) {
		this.usage = usage;
		this.numComponents = numComponents;
		this.alias = alias;
	}
}
