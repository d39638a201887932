// Stands in for the game engine; no real library.
package com.badlogic.gdx.graphics;

/** The data a texture is made from. */
public interface u {
	/** Type. */
	v a();
	/** Is prepared. */
	boolean b();
	/** Prepare. */
	void c();
	/** Consume pixmap. */
	k d();
	/** Dispose pixmap after upload. */
	boolean e();
	/** Consume compressed data. */
	void f();
	/** Width. */
	int g();
	/** Height. */
	int h();
	/** Format. */
	n i();
	/** Use mipmaps. */
	boolean j();
	/** Is managed. */
	boolean k();
}
