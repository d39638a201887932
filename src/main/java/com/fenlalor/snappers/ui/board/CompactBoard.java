package com.fenlalor.snappers.ui.board;

/**
 * All-in-one board component for compact modes, like on help screen
 */
public final class CompactBoard extends BoardActor
{
    public CompactBoard(int x, int y, com.badlogic.gdx.graphics.g2d.g batch)
    {
        super(x, y, batch);
        // Slower fade than the 0.4 second default.
        duration = 0.7f;
        // With a non-positive width the constructor size is kept and the quad is not resized.
        if (x > 0) {
            setBoardSize(x, y);
        }
    }

    @Override
    public final void e()
    {
        // The board quad is drawn before super.e().
        updateBoard();
        super.e();
    }
}
