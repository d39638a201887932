package com.fenlalor.snappers.logic;

import android.graphics.Rect;

import com.fenlalor.snappers.model.Arrow;
import com.fenlalor.snappers.model.LevelState;

import java.util.ArrayList;
import java.util.List;

/**
 * The rules of a level: a 5 x 6 grid of creature stages, the taps left and the arrows in flight.
 * Screen positions use y up, row 0 at the top.
 */
public final class Board {
    /** Arrow speed in cells per second. */
    private static final float SPEED = 6f;

    public static final class Grid {
        public final int[][] cells = new int[5][6];
    }

    /** An arrow with its position in cells: the last cell centre passed and the part of a cell flown since. */
    private static final class Flight extends Arrow {
        int column, row;
        float part;
    }

    private final BoardListener listener;
    private final List arrows = new ArrayList();
    private boolean skipped;
    private int cellSize, left, top;

    public LevelState level;
    public Grid grid = new Grid();
    public int screenWidth, screenHeight, tapsLeft;
    public long lastTouchTime;
    public boolean tutorialMode;

    public Board(BoardListener listener) {
        this.listener = listener;
    }

    public void load(LevelState s) {
        level = s;
        for (int i = 0; i < 5; i++)
            for (int j = 0; j < 6; j++)
                grid.cells[i][j] = s.layout.charAt(j * 5 + i) - '0';
        tapsLeft = s.tapCount;
        arrows.clear();
        tutorialMode = false;
        skipped = false;
        lastTouchTime = System.currentTimeMillis();
    }

    /**
     * r spans the board area, r.top above r.bottom; the square cells are centred in it.
     */
    public void resize(int width, int height, Rect r) {
        screenWidth = width;
        screenHeight = height;
        cellSize = Math.min(r.width() / 5, (r.top - r.bottom) / 6);
        left = r.left + (r.width() - 5 * cellSize) / 2;
        top = r.top - (r.top - r.bottom - 6 * cellSize) / 2;
        for (int i = 0; i < arrows.size(); i++)
            place((Flight) arrows.get(i));
    }

    public int cellX(int column) {
        return left + column * cellSize + cellSize / 2;
    }

    public int cellY(int row) {
        return top - row * cellSize - cellSize / 2;
    }

    public void onCreatureTouched(int column, int row) {
        lastTouchTime = System.currentTimeMillis();
        if (tapsLeft > 0 && grid.cells[column][row] > 0 && !isLevelOver()) {
            tapsLeft--;
            hit(column, row);
            listener.onBoardChanged();
        }
    }

    /**
     * Moves the arrows; arrows reaching a cell centre together are handled in list order.
     * Returns the number of creatures hit.
     */
    public int update(float delta) {
        int hits = 0;
        for (int i = 0; i < arrows.size(); i++)
            ((Flight) arrows.get(i)).time += delta;
        float rest = SPEED * delta;
        while (rest > 0 && !arrows.isEmpty()) {
            float move = rest;
            for (int i = 0; i < arrows.size(); i++)
                move = Math.min(move, 1 - ((Flight) arrows.get(i)).part);
            rest -= move;
            Object[] moving = arrows.toArray();
            for (Object o : moving)
                ((Flight) o).part += move;
            for (Object o : moving) {
                Flight f = (Flight) o;
                if (f.part > 0.999f) {
                    f.part = 0;
                    f.column += f.direction == Arrow.Direction.Right ? 1 : f.direction == Arrow.Direction.Left ? -1 : 0;
                    f.row += f.direction == Arrow.Direction.Down ? 1 : f.direction == Arrow.Direction.Up ? -1 : 0;
                    if (f.column < 0 || f.column > 4 || f.row < 0 || f.row > 5) {
                        arrows.remove(f);
                    } else if (grid.cells[f.column][f.row] > 0) {
                        arrows.remove(f);
                        hit(f.column, f.row);
                        hits++;
                    }
                }
            }
        }
        for (int i = 0; i < arrows.size(); i++)
            place((Flight) arrows.get(i));
        return hits;
    }

    public List getArrows() {
        return arrows;
    }

    public boolean isSolved() {
        for (int i = 0; i < 5; i++)
            for (int j = 0; j < 6; j++)
                if (grid.cells[i][j] > 0)
                    return false;
        return true;
    }

    public boolean isLevelOver() {
        return arrows.isEmpty() && (isSolved() || tapsLeft == 0);
    }

    public boolean isSkipped() {
        return skipped;
    }

    /** Steps the creature at the cell; one that reaches 0 bursts into four arrows. */
    private void hit(int column, int row) {
        grid.cells[column][row]--;
        listener.onCreatureHit(column, row);
        if (grid.cells[column][row] == 0) {
            for (Arrow.Direction d : Arrow.Direction.values()) {
                Flight f = new Flight();
                f.direction = d;
                f.column = column;
                f.row = row;
                place(f);
                arrows.add(f);
            }
        }
    }

    private void place(Flight f) {
        float dx = f.direction == Arrow.Direction.Right ? f.part : f.direction == Arrow.Direction.Left ? -f.part : 0;
        float dy = f.direction == Arrow.Direction.Up ? f.part : f.direction == Arrow.Direction.Down ? -f.part : 0;
        f.x = cellX(f.column) + dx * cellSize;
        f.y = cellY(f.row) + dy * cellSize;
    }
}
