package com.badlogic.gdx;

/** Stands in for the game engine (no real library): input. */
public interface k {
	/** Sets the processor that gets the touches; null for none. */
	void a(o processor);
}
