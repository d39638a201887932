package com.badlogic.gdx.graphics;

/** Stands in for the game engine (no real library): pixmap blending. */
public enum l {
	None, SourceOver
}
