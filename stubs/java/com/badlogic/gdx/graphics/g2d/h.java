// Stands in for the game engine; no real library.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.q;

/** A region of a texture. */
public class h {
	private q texture;
	int regionX;
	int regionY;
	int regionWidth;
	int regionHeight;

	public h() {}

	/** The whole texture. */
	public h(q texture) {
		this(texture, 0, 0, texture.c(), texture.d());
	}

	public h(q texture, int x, int y, int width, int height) {
		this.texture = texture;
		a(x, y, width, height);
	}

	/** Texture. */
	public q f() {
		return texture;
	}

	/** Set texture. */
	public void a(q texture) {
		this.texture = texture;
	}

	/** Set region. */
	public void a(int x, int y, int width, int height) {
		regionX = x;
		regionY = y;
		regionWidth = width;
		regionHeight = height;
	}

	/** Set region to another region. */
	public void a(h region) {
		texture = region.texture;
		a(region.regionX, region.regionY, region.regionWidth, region.regionHeight);
	}
}
