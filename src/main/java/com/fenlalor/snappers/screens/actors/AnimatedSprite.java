/*
 * Tracks play time for a set of frames and, on each update, passes the frame the animation picks
 * for the accumulated stateTime to a(). The two-argument constructor loops and leaves duration at
 * 0. The listener constructor plays once with duration set to frame count times frame duration.
 * restart sets stateTime back to 0 and shows the first frame again.
 */
package com.fenlalor.snappers.screens.actors;

import com.fenlalor.snappers.ui.util.Bounds;

/**
 * Sprite with time-based animations
 */

public final class AnimatedSprite extends com.badlogic.gdx.graphics.g2d.f implements Bounds {

  protected com.badlogic.gdx.graphics.g2d.a animation;
  protected boolean looping;
  protected float stateTime;
  protected float duration;
  protected com.badlogic.gdx.graphics.g2d.h[] frames;
  protected AnimationListener listener;


  public AnimatedSprite(com.badlogic.gdx.graphics.g2d.h[] frames, float frameDuration) {
    super(frames[0]);
    animation = new com.badlogic.gdx.graphics.g2d.a(frameDuration, frames);
    looping = true;
    stateTime = 0;
    this.frames = frames;
  }

  public AnimatedSprite(com.badlogic.gdx.graphics.g2d.h[] frames, float frameDuration, AnimationListener listener) {
    super(frames[0]);
    animation = new com.badlogic.gdx.graphics.g2d.a(frameDuration, frames);
    looping = false;
    stateTime = 0;
    duration = frames.length * frameDuration;
    this.frames = frames;
    this.listener = listener;
  }

  public void restart() {
    stateTime = 0;
    // A looping sprite keeps duration 0, so update never reports an end for it.
    duration = looping ? 0 : animation.b * frames.length;
    this.a(frames[0]);
  }

  public void update(float delta) {
    stateTime += delta;
    this.a(animation.a(stateTime, looping));
    // The duration > 0 check also keeps the looping constructor's null listener from being called;
    // zeroing duration makes the callback fire once. Example: 4 frames at 0.1 give 0.4, so it
    // fires on the first update past 0.4.
    if (duration > 0 && stateTime > duration) {
      duration = 0;
      listener.onAnimationFinished(this);
    }
  }
}
