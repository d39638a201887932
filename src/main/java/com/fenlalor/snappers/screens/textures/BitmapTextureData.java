/*
 * Texture data that gets a bitmap from a BitmapFactory2 in c and uploads it with
 * GLUtils.texImage2D in f, then recycles it. Calls must come in that order: f throws unless c ran
 * first, and it clears prepared so each bitmap is uploaded only once. Width and height start at 0,
 * which the factory receives on the first c; after that they come from the returned bitmap. d and
 * e always throw.
 */
package com.fenlalor.snappers.screens.textures;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.badlogic.gdx.graphics.k;
import com.badlogic.gdx.graphics.n;
import com.badlogic.gdx.graphics.u;
import com.badlogic.gdx.graphics.v;

/**
 * TextureData backed by a {@link Bitmap}
 */
public final class BitmapTextureData implements u {

  int width = 0;
  int height = 0;
  BitmapFactory2 source;
  Bitmap bitmap;
  n format;
  boolean prepared;

  public BitmapTextureData (BitmapFactory2 source, n format) {
    this.format = format;
    this.source = source;
  }

  @Override
  public void f() {
    if (!prepared) throw new com.badlogic.gdx.utils.e("Call prepare() before calling consumeCompressedData()");

    // An unpack alignment of 1 lets rows of any byte width be read without row padding.
    com.badlogic.gdx.g.f.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
    GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
    // After recycling, the bitmap's pixels are gone, so another upload needs a new call to c.
    bitmap.recycle();
    prepared = false;
  }

  @Override
  public v a() {
    return v.Compressed;
  }

  @Override
  public boolean b() {
    return prepared;
  }

  @Override
  public void c() {
    // On a later c, the factory receives the sizes read from the previous bitmap instead of 0.
    bitmap = source.createBitmap(width, height);
    width = bitmap.getWidth();
    height = bitmap.getHeight();
    prepared = true;
  }

  @Override
  public k d() {
    throw new com.badlogic.gdx.utils.e("This TextureData implementation does not return a Pixmap");
  }

  @Override
  public boolean e() {
    throw new com.badlogic.gdx.utils.e("This TextureData implementation does not return a Pixmap");
  }

  @Override
  public int g() {
    return width;
  }

  @Override
  public int h() {
    return height;
  }

  @Override
  public n i() {
    return format;
  }

  @Override
  public boolean j() {
    return false;
  }

  @Override
  public boolean k() {
    return true;
  }
}
