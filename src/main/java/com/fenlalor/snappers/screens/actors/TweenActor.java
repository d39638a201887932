/*
 * Moves an actor by an offset (dx, dy) from a start point (x, y) over duration seconds. moveTo
 * computes the offset from the current x and y and clears finished. update then advances elapsed
 * and, only while an easing is set, calls setPosition with the eased point. Once elapsed reaches
 * duration, the next update adds the offset to x and y and calls endListener, which must be set
 * before then.
 */
package com.fenlalor.snappers.screens.actors;

import com.fenlalor.snappers.ui.util.ActorListener;
import com.fenlalor.snappers.ui.util.Easing;

/**
 * Actor moving over a fixed duration, with optional easing and a callback on finishing
 */

public abstract class TweenActor extends com.badlogic.gdx.d.a.b {

  public float x;
  public float y;
  public float dx;
  public float dy;
  public float duration;
  public float elapsed;
  ActorListener endListener;
  Easing easing;
  boolean finished = true;

  public final void update(float delta) {
    if (!finished) {
      // Finishing happens on the update after elapsed reaches duration, so the callback comes one
      // frame after the last eased position.
      if (this.elapsed >= duration) {
        finished = true;
        x += dx;
        y += dy;
        endListener.onActor(this);
      } else {
        this.elapsed += delta;

        // the position is only updated while an easing is set
        if (easing != null) {
          // Example: elapsed 0.3 of duration 0.6 passes 0.5 to the easing; an elapsed past
          // duration is clamped to 1.
          float fraction = easing.apply(this.elapsed < duration ? this.elapsed / duration : 1);
          setPosition(x + dx * fraction, y + dy * fraction);
        }
      }
    }
  }

  public abstract void setPosition(float x, float y);

  @Override
  public void a(com.badlogic.gdx.graphics.g2d.g batch, float parentAlpha) {
  }

  @Override
  public com.badlogic.gdx.d.a.b a(float x, float y) {
    return null;
  }

  final public void setEndListener(ActorListener listener) {
    endListener = listener;
  }

  /**
   * x and y stay at the start point during the move and only take the target in update's finishing
   * branch.
   */
  public void moveTo(float x, float y, float duration) {
    finished = false;
    dx = x - this.x;
    dy = y - this.y;
    this.duration = duration;
    this.elapsed = 0;
  }

  final public void setEasing(Easing easer) {
    easing = easer;
  }
}
