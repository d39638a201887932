/*
 * Draws the board's arrows for GameScreen, whose e() calls it after the creatures and before the
 * bursts. The arrows share one animation made from FontLoader.arrowFrames. Each arrow takes its
 * frame using its own time field, is placed as an arrowSize square around its point, and is turned
 * to its direction.
 */
package com.fenlalor.snappers.ui.board;

import com.fenlalor.snappers.ScreenConfig;
import com.fenlalor.snappers.model.Arrow;
import com.fenlalor.snappers.screens.FontLoader;

import java.util.List;

final class ArrowRenderer {
    final GameScreen owner;
    ArrowRenderer(GameScreen owner)
    {
        this.owner = owner;

        animation = new com.badlogic.gdx.graphics.g2d.a(0.100f, FontLoader.arrowFrames);
    }
    private com.badlogic.gdx.graphics.g2d.a animation;

    protected final void drawArrows() {
        final int fullSize = ScreenConfig.arrowSize;
        // Each arrow is drawn as an arrowSize square centered on its point. Example: arrowSize 32 and
        // arrow at (100,200) start at (84,184).
        final int halfSize = fullSize / 2;
        List arrows = owner.board.getArrows();
        for (int i = 0; i < arrows.size(); ++i) {
            Arrow arrow = (Arrow) arrows.get(i);
            com.badlogic.gdx.graphics.g2d.g batch = owner.h;
            com.badlogic.gdx.graphics.g2d.h frame = animation.a(arrow.time, false);
            float targetX = arrow.x - halfSize;
            float targetY = arrow.y - halfSize;
            // Only Right, Down and Left get a rotation. Any other direction falls to the default
            // and is drawn as the unrotated frame, with Right at -90, Left at 90 and Down at 180
            // degrees.
            int angle;
            // rotate the upward arrow frame to the arrow's direction
            switch (arrow.direction) {
                case Right:
                    angle = -90;
                    break;
                case Down:
                    angle = 180;
                    break;
                case Left:
                    angle = 90;
                    break;
                default:
                    angle = 0;
                    break;
            }
            batch.a(
                    frame,
                    targetX, targetY,
                    halfSize, halfSize,
                    fullSize, fullSize,
                    angle);
        }
    }
}
