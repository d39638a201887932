package com.badlogic.gdx.graphics;

/** Stands in for the game engine (no real library): pixmap scaling filter. */
public enum m {
	BiLinear
}
