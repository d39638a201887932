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

        // Arrow animation frames advance every 0.1 seconds.
        arrows = new com.badlogic.gdx.graphics.g2d.a(0.100f, FontLoader.arrowFrames);
    }
    private com.badlogic.gdx.graphics.g2d.a arrows;

    protected final void drawArrows() {
        final int fullSize = ScreenConfig.textSize;
        // Each arrow is drawn as a textSize square centered on its point. Example: textSize 32 and
        // arrow at (100,200) start at (84,184).
        final int halfSize = fullSize / 2;
        List hints = owner.state.getArrows();
        for (int i = 0; i < hints.size(); ++i) {
            Arrow hint = (Arrow) hints.get(i);
            com.badlogic.gdx.graphics.g2d.g batch = owner.h;
            com.badlogic.gdx.graphics.g2d.h frame = arrows.a(hint.time, false);
            float targetX = hint.x - halfSize;
            float targetY = hint.y - halfSize;
            int angle;
            // rotate the upward arrow frame to the arrow's direction
            switch (hint.direction) {
                // Right is -90 degrees, Down 180, Left 90. Up and any other value stay at 0.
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
