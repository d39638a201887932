/*
 * Text drawing settings: size and typeface come from the caller, with defaults of white fill, a
 * black stroke two units wide and a transparent background.
 */
package com.fenlalor.snappers.screens.textures;

import android.graphics.Color;
import android.graphics.Typeface;

public final class FontStyle {
  public int textSize;
  public int fillColor;
  public int strokeColor;
  public int strokeWidth;
  public int backgroundColor;
  public Typeface typeface;

  public FontStyle(int textSize, Typeface typeface) {
    this.textSize = textSize;
    fillColor = Color.WHITE;
    strokeColor = Color.BLACK;
    backgroundColor = Color.TRANSPARENT;
    strokeWidth = 2;
    this.typeface = typeface;
  }
}
