/*
 * Mutable holder of a position, padding, target bounds and direction used to align one item.
 */
package com.fenlalor.snappers.screens.actors;

import com.fenlalor.snappers.ui.util.Bounds;
import com.fenlalor.snappers.ui.util.Direction;

public final class ActorParams {

  public float x;
  public float y;
  public float padding;
  public Bounds target;
  public Direction direction;
}
