package com.fenlalor.snappers.ui.board;

import com.fenlalor.snappers.ScreenConfig;
import com.fenlalor.snappers.logic.Board;
import com.fenlalor.snappers.model.LevelState;
import com.fenlalor.snappers.screens.FontLoader;
import com.fenlalor.snappers.screens.actors.AnimatedSprite;
import com.fenlalor.snappers.screens.actors.AnimationListener;
import com.fenlalor.snappers.screens.textures.TextLabel;
import com.fenlalor.snappers.ui.util.Aligner;
import com.fenlalor.snappers.ui.util.Direction;

/**
 * Represents cursor that shows next possible move in couple levels
 */

public final class Tutorial implements AnimationListener {
    /**
     * Only when set does the "Tap here" label appear.
     */
    boolean showLabel;
    /**
     * Becomes true once the cursor animation has finished with the label placed. GameScreen draws
     * the label only then.
     */
    boolean shown;

    Board board;
    /**
     * Cell ids of the solution taps, in the order the player should make them.
     */
    int[] pathIds;
    int currentIndex;

    AnimatedSprite cursor;
    TextLabel hintLabel;

    public Tutorial(Board board, boolean showLabel)
    {
        this.board = board;
        cursor = new AnimatedSprite(FontLoader.cursorFrames, 0.1f, this);
        start(showLabel);
    }
    /**
     * Called when the tutorial is (re)started
     */

    public final void start(boolean showLabel)
    {
        this.showLabel = showLabel;
        shown = false;
        LevelState s = board.level;
        // Only the first tapCount ids are used.
        pathIds = new int[s.tapCount];
        // parse index numbers
        String[] tokens = s.solution.split("[,;]");
        // The solution must hold at least tapCount integer tokens separated by ',' or ';'. Extra
        // tokens are ignored.
        for (int i =0; i < s.tapCount; ++i) {
            pathIds[i] = Integer.parseInt(tokens[i]);
        }

        // Starting at -1 makes the advance call below show the first tap.
        currentIndex = -1;
        advance();
    }

    /**
     * Called when user taps on board
     */
    public final void advance()
    {
        // there was a tap. Move to next item
        ++currentIndex;
        // After the last tap the cursor stays on the final cell.
        if (currentIndex < pathIds.length) {
            // show next item
            int id = pathIds[currentIndex];
            // Ids count five cells per row. For example, id 13 is column 3, row 2.
            int column = id % 5;
            int row = id / 5;
            Aligner.alignAt(board.cellX(column), board.cellY(row),
                    cursor, Direction.CENTER, 0);
            cursor.restart();
        }
    }

    /**
     * Called when the cursor animation finishes
     */
    @Override
    public final void onAnimationFinished (AnimatedSprite sprite)
    {
        // show the hint label above the cursor
        if (showLabel) {
            // The label is created once and reused when the tutorial restarts.
            if (hintLabel == null) {
                hintLabel = new TextLabel("Tap here", ScreenConfig.smallTextSize * 2 / 3, FontLoader.hintFont);
            }
            hintLabel.setAlignment(cursor, Direction.UP);
            shown = true;
        }
    }
}
