package com.badlogic.gdx.graphics;

/** Stands in for the game engine (no real library): pixel format. */
public enum n {
	RGBA4444, RGBA8888
}
