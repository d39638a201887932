package com.badlogic.gdx.backends.android;

/** Stands in for the game engine (no real library): start options (i: accelerometer, j: compass), which the stand-in has no use for. */
public final class AndroidApplicationConfiguration {
	public boolean i;
	public boolean j;
}
