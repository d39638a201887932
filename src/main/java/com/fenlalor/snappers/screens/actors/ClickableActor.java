/*
 * Actor that draws an up sprite, with an optional down sprite over it while pressed. The
 * three-argument a override sets pressed. release clears it, and so does the no-argument a
 * override, which also plays the sound if one is set and GameScreen.soundEnabled is true. b(x, y)
 * moves both sprites along with the actor.
 */
package com.fenlalor.snappers.screens.actors;

import com.fenlalor.snappers.screens.GameScreen;
import com.fenlalor.snappers.ui.util.Bounds;

public final class ClickableActor extends com.badlogic.gdx.d.a.b implements Bounds {

  protected com.badlogic.gdx.graphics.g2d.f upSprite;
  protected com.badlogic.gdx.graphics.g2d.f downSprite;
  protected boolean pressed;
  protected com.badlogic.gdx.b.b sound;
  protected Marker target;

  @Override
  public final void a(com.badlogic.gdx.graphics.g2d.g batch, float parentAlpha) {
    upSprite.a(batch, parentAlpha);
    // The down sprite is drawn after the up sprite, so it covers it while pressed.
    if (pressed && downSprite != null)
      downSprite.a(batch, parentAlpha);
  }

  @Override
  public final boolean a(float x, float y, int pointer) {
    pressed = true;
    return true;
  }

  public final void release() {
    pressed = false;
  }

  @Override
  public final void a() {
    pressed = false;
    if (sound != null && GameScreen.soundEnabled)
      sound.a();
  }


  @Override
  public final com.badlogic.gdx.d.a.b a(float x, float y) {
    // Edges are excluded: x must lie strictly between 0 and g_2, and y strictly between 0 and h.
    if (x > 0 && x < g_2 && y > 0 && y < h) {
      return this;
    }
    return null;
  }

  @Override
  public final float b() {
    return e;
  }

  @Override
  public final float c() {
    return f_2;
  }

  @Override
  public final float d() {
    return g_2;
  }

  @Override
  public final float e() {
    return h;
  }

  @Override
  public final void b(float x, float y) {
    e = x;
    f_2 = y;
    upSprite.b(x, y);
    if (downSprite != null)
      downSprite.b(x, y);
  }
}
