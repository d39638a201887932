// Stands in for the game engine; no real library.
package com.badlogic.gdx.utils;

/** The engine's runtime exception. */
public class e extends RuntimeException {
	public e(String message) {
		super(message);
	}

	public e(String message, Throwable cause) {
		super(message, cause);
	}
}
