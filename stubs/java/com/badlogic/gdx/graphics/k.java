// Stands in for the game engine; no real library.
package com.badlogic.gdx.graphics;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/** A pixmap that knows its size and format; pixels are never drawn. */
public final class k {
	private static l blending = l.SourceOver;
	private final int width;
	private final int height;
	private final n format;

	/** Reads the image's size from the file. */
	public k(com.badlogic.gdx.c.a file) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		try (InputStream in = file.a()) {
			BitmapFactory.decodeStream(in, null, options);
		} catch (IOException ex) {
			throw new com.badlogic.gdx.utils.e("Couldn't load file: " + file, ex);
		}
		width = options.outWidth;
		height = options.outHeight;
		format = n.RGBA8888;
	}

	public k(int width, int height, n format) {
		this.width = width;
		this.height = height;
		this.format = format;
	}

	/** Width. */
	public int a() {
		return width;
	}

	/** Height. */
	public int c() {
		return height;
	}

	/** Format. */
	public n h() {
		return format;
	}

	/** GL internal format (GL_RGBA). */
	public int e() {
		return 6408;
	}

	/** GL format (GL_RGBA). */
	public int d() {
		return 6408;
	}

	/** GL type (GL_UNSIGNED_BYTE). */
	public int f() {
		return 5121;
	}

	/** Pixels (blank). */
	public Buffer g() {
		return ByteBuffer.allocate(width * height * 4);
	}

	/** Draws the source scaled into this pixmap: nothing is drawn. */
	public void a(k source, int srcWidth, int srcHeight, int dstWidth, int dstHeight) {}

	/** Dispose: nothing is held. */
	public void b() {}

	/** Blending. */
	public static l i() {
		return blending;
	}

	public static void a(l blending) {
		k.blending = blending;
	}

	/** Scaling filter: unused as nothing is drawn. */
	public static void a(m filter) {}
}
