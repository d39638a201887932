package com.fenlalor.snappers.screens.textures;

import android.graphics.Bitmap;

import com.badlogic.gdx.graphics.q;

/**
 * Renders a {@link TextLabel}'s bitmap off the GL thread.
 */
final class TextRenderTask implements Runnable {

  final TextLabel owner;

  /**
   * Needs the owner's texture to exist. scheduleRender is reached only once it does.
   */
  TextRenderTask(TextLabel label) {
    owner = label;
  }

  @Override
  public void run() {
    q texture = owner.f();
    // Rendering happens outside the lock, so drawing waits only for the assignment.
    Bitmap bmp = owner.renderBitmap(texture.c(), texture.d());
    // block here till we can get our hands on the label's lock
    synchronized (owner.lock) {
      owner.rendered = bmp;
    }
  }
}
