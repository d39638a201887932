package com.fenlalor.snappers.ui.board;

/**
 * All-in-one board component for compact modes, like on help screen
 */
public final class CompactBoard extends BoardActor
{
    public CompactBoard(int width, int height, com.badlogic.gdx.graphics.g2d.g batch)
    {
        super(width, height, batch);
        // Slower fade than the 0.4 second default.
        duration = 0.7f;
        // With a non-positive width the constructor size is kept and the quad is not resized.
        if (width > 0) {
            setBoardSize(width, height);
        }
    }

    @Override
    public final void e()
    {
        // The board quad is drawn before super.e().
        drawBoard();
        super.e();
    }
}
