/*
 * Checks the board's rules through its public calls, counting callbacks in two fields. Board
 * change events go to changes and creature hits to steps. Each test loads a five-by-six layout
 * string with a tap count, then steps the board with update(delta) until no arrows remain.
 */
package com.fenlalor.snappers.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import com.fenlalor.snappers.model.Arrow;
import com.fenlalor.snappers.model.LevelState;

import org.junit.Test;

/**
 * The rules: taps, bursts, arrows, chains and the level end.
 */
public class BoardTest implements BoardListener {
    int changes, steps;
    /**
     * The test is its own listener, so changes and steps count exactly what this board reports.
     */
    Board board = new Board(this);

    public void onBoardChanged() { changes++; }

    public void onCreatureHit(int column, int row) { steps++; }

    private void load(String layout, int taps) {
        LevelState s = new LevelState();
        s.layout = layout;
        s.tapCount = taps;
        // Load comes before resize; the arrow coordinates checked below rely on the 100 px cells
        // set here.
        board.load(s);
        // 100 px cells, the board from y 650 down to 50
        board.resize(500, 700, new Rect(0, 650, 500, 50));
    }

    @Test
    public void burstSendsFourArrowsAndLevelEndsOnlyWhenTheyAreGone() {
        // Six rows of five; the 1 at column 2, row 2 is touched, and each arrow reaches one of the
        // four 2s.
        load("00200" + "00000" + "20102" + "00000" + "00000" + "00200", 1);
        board.onCreatureTouched(2, 2);
        assertEquals(0, board.tapsLeft);
        assertEquals(1, changes);
        assertEquals(4, board.getArrows().size());
        for (int i = 0; i < 4; i++) {
            Arrow a = (Arrow) board.getArrows().get(i);
            assertEquals(Arrow.Direction.values()[i], a.direction);
            // Column 2 gives x = 2 * 100 + 50 = 250; row 2 gives y = 650 - 250 = 400.
            assertEquals(250f, a.x, 0.01f);
            assertEquals(400f, a.y, 0.01f);
        }
        assertFalse(board.isLevelOver());
        assertEquals(0, board.update(0.1f));
        // After 0.1 s the first arrow moves from 400 to 460, which is 600 px per second.
        assertEquals(460f, ((Arrow) board.getArrows().get(0)).y, 0.5f);
        int hits = 0;
        while (!board.getArrows().isEmpty()) hits += board.update(0.05f);
        assertEquals(4, hits);
        // Steps counts one for the tap plus one for each of the four hits.
        assertEquals(5, steps);
        assertEquals(1, changes);
        for (int[] c : new int[][] {{2, 0}, {4, 2}, {2, 5}, {0, 2}}) assertEquals(1, board.grid.cells[c[0]][c[1]]);
        assertTrue(board.isLevelOver());
        // Four creatures remain, so the level is over but not solved.
        assertFalse(board.isSolved());

        // A touch after the level ends must change neither the cell nor the change count.
        board.onCreatureTouched(2, 0);
        assertEquals(1, board.grid.cells[2][0]);
        assertEquals(1, changes);
    }

    @Test
    public void chainRunsInOneLargeUpdateAndArrowsLeaveTheBoard() {
        load("11001" + "00000" + "00000" + "00000" + "00000" + "00000", 1);
        board.onCreatureTouched(0, 0);
        // One 10 s step runs the whole chain: the tap bursts (0,0), an arrow bursts (1,0), and an
        // arrow clears (4,0).
        assertEquals(2, board.update(10f));
        assertEquals(3, steps);
        assertTrue(board.getArrows().isEmpty());
        assertTrue(board.isSolved());
        assertTrue(board.isLevelOver());
    }
}
