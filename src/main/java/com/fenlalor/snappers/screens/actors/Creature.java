package com.fenlalor.snappers.screens.actors;

import com.fenlalor.snappers.ScreenConfig;
import com.fenlalor.snappers.logic.Board;
import com.fenlalor.snappers.screens.FontLoader;

/**
 * Represents a creature rendered on the game board.
 */
public final class Creature extends TweenActor {

  Board board;

  public com.badlogic.gdx.graphics.g2d.f sprite;
  public AnimatedSprite animation;

  float offset;
  public int column;
  public int row;
  public int stage;
  public float scale;
  public float hoverScale;
  public static int halfSize;

  public Creature(Board board) {
    this.board = board;
    sprite = new com.badlogic.gdx.graphics.g2d.f(FontLoader.stageRegions[1]);
    // rand lies in [0.7, 1.3), so frame duration is 0.028 to 0.052 and neighbouring creatures
    // animate out of step.
    float rand = 1 + (float) Math.random() * 0.3f * 2 - 0.3f;
    float duration = 0.04f * rand;
    animation = new AnimatedSprite(FontLoader.animationFrames, duration);
    g_2 = ScreenConfig.buttonSize;
    h = ScreenConfig.buttonSize;
    // halfSize is static and rewritten by each new Creature. Integer division: buttonSize 45 gives
    // 22.
    halfSize = ScreenConfig.buttonSize / 2;
  }

  public void place(int column, int row, int stage) {
    this.column = column;
    this.row = row;
    setStage(stage);
    updatePosition();
  }

  public void updatePosition() {
    // e and f_2 hold the corner, so the cell centre is shifted by halfSize.
    int x = board.cellX(column) - halfSize;
    int y = board.cellY(row) - halfSize;
    e = x;
    f_2 = y;
  }

  @Override
  public final void setPosition(float x, float y) {
    // Callers pass a centre point. The animation is drawn offset higher than the sprite.
    x -= halfSize;
    y -= halfSize;
    sprite.b(x, y);
    animation.b(x, y + offset);
  }

  /**
   * Lowers the stage by one; at zero the actor is passed true through a(boolean).
   */
  public void step() {
    // Decrement comes first, so stage 1 goes to 0 without calling setStage, which would index
    // stageRegions[-1].
    if (--stage == 0) {
      a(true);
    } else {
      setStage(stage);
    }
  }

  /**
   * newStage must be at least 1 because stageRegions is indexed by newStage - 1. Stages outside
   * 1..4 get scale 1.
   */
  private void setStage(int newStage) {
    stage = newStage;
    switch (newStage) {
      case 1:
        scale = ScreenConfig.scale;
        break;
      case 2:
        scale = ScreenConfig.scaleMedium;
        break;
      case 3:
        scale = ScreenConfig.scaleSmall;
        break;
      case 4:
        scale = ScreenConfig.scaleTiny;
        break;
      default:
        scale = 1;
    }
    // 12.5% larger. For example, scale 0.8 gives 0.9.
    hoverScale = scale * 1.125f;
    sprite.a(FontLoader.stageRegions[newStage - 1]);
    sprite.a(scale);
    animation.a(scale);
    // For example, buttonSize 50 at scale 1 gives an offset of 2.
    offset = ScreenConfig.buttonSize / 25f * scale;
  }

  @Override
  public final void a(float delta) {
    super.a(delta);
    animation.update(delta);
  }

  @Override
  public final void a(com.badlogic.gdx.graphics.g2d.g batch, float parentAlpha) {
  }

  @Override
  public final boolean a(float x, float y, int pointer) {
    return true;
  }

  @Override
  public final void a() {
    board.onCreatureTouched(column, row);
  }

  @Override
  public final com.badlogic.gdx.d.a.b a(float x, float y) {
    // Creatures at stage 0 no longer take hits.
    if (stage > 0 && x > 0 && x < g_2 && y > 0 && y < h) {
      return this;
    }
    return null;
  }

  @Override
  public final void moveTo(float x, float y, float duration) {
    super.moveTo(x, y, duration);
  }

  /**
   * Starts a move from a random point inside width x height to the creature's cell centre.
   */
  public void launch(int width, int height) {
    float xStart = (float) (Math.random() * width);
    float yStart = (float) (Math.random() * height);

    // launch sets x, y, dx and dy directly, not through moveTo, so the move starts at the random
    // point and ends at the cell centre after 0.6.
    float xEnd = e + halfSize;
    float yEnd = f_2 + halfSize;
    finished = false;
    x = xStart;
    dx = xEnd - x;
    y = yStart;
    dy = yEnd - y;
    duration = 0.6f;
    elapsed = 0;
    setPosition(xStart, yStart);
  }

  /**
   * Moves to the cell centre, offset slightly against the last vertical direction.
   */
  public void sink(float duration) {
    // halfSize/14 is integer division. halfSize 28 gives 2 plus up to about 2.33. With dy 0 the
    // offset is 0.
    float dist = (float) (Math.random() * halfSize / 12.0) + halfSize / 14;
    dist *= Math.signum(dy);
    super.moveTo(e + halfSize, f_2 + halfSize - dist, duration);
  }
}
