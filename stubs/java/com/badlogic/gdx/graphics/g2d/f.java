// Stands in for the game engine; no real library.
package com.badlogic.gdx.graphics.g2d;

/** A region with position, size, origin and scale. */
public class f extends h {
	private float x;
	private float y;
	private float width;
	private float height;
	private float originX;
	private float originY;
	private float scale = 1;

	public f() {}

	/** Sized to the region, origin in the middle. */
	public f(h region) {
		a(region);
		a();
		a(region.regionWidth, region.regionHeight);
		c(width / 2, height / 2);
	}

	/** Resets the tint to white; tints are not kept as nothing is drawn. */
	public void a() {}

	/** Set size. */
	public void a(float width, float height) {
		this.width = width;
		this.height = height;
	}

	/** Set origin. */
	public void c(float originX, float originY) {
		this.originX = originX;
		this.originY = originY;
	}

	/** Set scale. */
	public void a(float scale) {
		this.scale = scale;
	}

	/** Set position. */
	public void b(float x, float y) {
		this.x = x;
		this.y = y;
	}

	/** Width. */
	public float d() {
		return width;
	}

	/** Height. */
	public float e() {
		return height;
	}

	/** Draw. */
	public void a(g batch) {
		batch.a(this, x, y, originX, originY, width * scale, height * scale, 0);
	}

	/** Draw at an alpha. */
	public void a(g batch, float parentAlpha) {
		a(batch);
	}

	public void draw(g batch) {
		a(batch);
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getWidth() {
		return d();
	}

	public float getHeight() {
		return e();
	}

	public void setPosition(float x, float y) {
		b(x, y);
	}
}
