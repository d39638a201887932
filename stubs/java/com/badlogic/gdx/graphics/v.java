package com.badlogic.gdx.graphics;

/** Stands in for the game engine (no real library): how texture data is uploaded. */
public enum v {
	Pixmap, Compressed
}
