/*
 * Produces a bitmap for a requested size; BitmapTextureData calls it when it prepares.
 */
package com.fenlalor.snappers.screens.textures;

import android.graphics.Bitmap;

public interface BitmapFactory2 {
  Bitmap createBitmap(int width, int height);
}
