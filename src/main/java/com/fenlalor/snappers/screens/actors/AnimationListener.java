/*
 * Callback that a non-looping AnimatedSprite calls once, after its play time has passed.
 */
package com.fenlalor.snappers.screens.actors;

public interface AnimationListener {
  public void onAnimationFinished(AnimatedSprite animation);
}
