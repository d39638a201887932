// Stands in for the game engine; no real library.
package com.badlogic.gdx.backends.android;

/** Start options (i: accelerometer, j: compass), which the stand-in has no use for. */
public final class AndroidApplicationConfiguration {
	public boolean i;
	public boolean j;
}
