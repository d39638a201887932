package com.fenlalor.snappers.ui.board;

import com.fenlalor.snappers.screens.actors.ClickableActor;
import com.fenlalor.snappers.screens.actors.ColoredQuad;

import java.util.List;

/**
 * Board actor that fades a quad in over {@link #duration}
 */
public class BoardActor extends BaseActor {

    /**
     * Fade-in duration in seconds
     */

    protected float duration = 0.4f;
    /**
     * Seconds since the last onReset. It keeps growing, and the fade rate is clamped where it is
     * used.
     */
    private float elapsed;
    private ColoredQuad quad;

    public BoardActor(float width, float height, com.badlogic.gdx.graphics.g2d.g batch)
    {
        super(width, height, batch);
        // The quad is owned by this actor and disposed in b().
        quad = new ColoredQuad();
        quad.reset();
    }

    /**
     * Resizes the board and its quad
     */

    public final void setBoardSize(float width, float height)
    {
        // The quad must be resized together with the board, or the fade no longer covers it.
        super.a(width, height);
        quad.setSize(width, height);
    }
    @Override
    public final void onReset() {
        // Restarts the fade from fully transparent progress 0.
        elapsed = 0;
    }
    @Override
    public final void a(float delta)
    {
        super.a(delta);
        elapsed += delta;
    }


    public final void drawBoard()
    {
        // apply the camera projection, then draw the quad with the fade progress
        i.a();
        h.a(i.f);
        // Example: duration 0.4 and elapsed 0.2 give 0.5. Once elapsed passes duration the rate
        // stays at 1.
        float rate = (elapsed / duration);
        quad.draw(rate > 1.0f ? 1.0f : rate);
    }
    @Override
    public final void b()
    {
        super.b();
        // The quad is disposed after the superclass step, so it must not be drawn again
        // afterwards.
        quad.dispose();
    }
    @Override
    public final void f() {
        super.f();

        // abort clicks on clickable children
        List actors = d();
        for (int i = 0; i < actors.size(); ++i) {
            com.badlogic.gdx.d.a.b actor = (com.badlogic.gdx.d.a.b) actors.get(i);
            if (actor instanceof ClickableActor) {
                ((ClickableActor)actor).release();
            }

        }
    }
}
