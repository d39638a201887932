// Stands in for the game engine; no real library.
package com.badlogic.gdx.graphics.g2d;

/** Frames shown for b seconds each. */
public final class a {
	public float b;
	private final h[] frames;

	public a(float frameDuration, h... frames) {
		b = frameDuration;
		this.frames = frames;
	}

	/** The frame at stateTime; without looping the last frame stays. */
	public h a(float stateTime, boolean looping) {
		int index = (int) (stateTime / b);
		return frames[looping ? index % frames.length : Math.min(frames.length - 1, index)];
	}
}
